package ads.callback;

/**
 * Every method is an empty body, so calls have no effect and a null listener is accepted.
 */
public final class AdEventDispatcher {
    /**
     * No-op initialization notification.
     *
     * @param listener the ad listener to notify (may be null)
     */
    public static void notifyInit(AdListener2 listener) {
    }

    /**
     * No-op ad click notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     clicked ad unit (nullable)
     * @param extra    extra payload (nullable)
     */
    public static void notifyClicked(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object extra) {
    }

    /**
     * No-op ad closed notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     ad unit being closed (nullable)
     * @param extra    extra payload (nullable)
     */
    public static void notifyClosed(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object extra) {
    }

    /**
     * No-op impression notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     ad unit now visible (nullable)
     * @param extra    impression payload (nullable)
     */
    public static void notifyImpression(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object extra) {
    }

    /**
     * No-op load error notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     involved ad unit (nullable)
     * @param code     error code
     * @param message  error message
     * @param extra    additional data (nullable)
     */
    public static void notifyLoadError(AdListener2 listener, ads.callback.KeyedAdUnit unit, int code, String message, Object extra) {
    }

    /**
     * No-op load success notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     loaded ad unit (nullable)
     * @param extra    extra information (nullable)
     */
    public static void notifyLoaded(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object extra) {
    }

    /**
     * No-op paid notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     ad unit paid for (nullable)
     * @param extra    extra payload (nullable)
     */
    public static void notifyPaid(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object extra) {
    }

    /**
     * No-op rewarded notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     rewarded ad unit (nullable)
     * @param reward   reward payload (nullable)
     */
    public static void notifyRewarded(AdListener2 listener, ads.callback.KeyedAdUnit unit, Object reward) {
    }

    /**
     * No-op show error notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param unit     involved ad unit (nullable)
     * @param code     error code
     * @param message  error message
     * @param extra    additional data (nullable)
     */
    public static void notifyShowError(AdListener2 listener, ads.callback.KeyedAdUnit unit, int code, String message, Object extra) {
    }

    /**
     * No-op log message notification.
     *
     * @param listener the ad listener to notify (may be null)
     * @param message  log message
     */
    public static void notifyLog(AdListener2 listener, String message) {
    }
}
