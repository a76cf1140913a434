package app.overlay;

import ads.callback.AdResultListener;

/**
 * Holder class that stores a single global reference to the currently registered
 * {@link AdResultListener}.
 */
public abstract class AdCallbackHolder extends app.common.BaseHolder {

    /** Global listener. */
    public static ads.callback.AdResultListener adListener = null;

    /**
     * Register the global ad listener.
     *
     * Typical usage:
     * <pre>{@code
     * AdCallbackHolder.setAdListener(myListener);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Passing {@code null} clears the current listener.</li>
     * </ul>
     *
     * @param adResultListener listener that will receive ad results
     * @return always {@code true} to indicate the listener slot was updated
     */
    public static boolean setAdListener(ads.callback.AdResultListener adResultListener) {
        // Any earlier listener is overwritten without notice; only one listener is held at a time.
        adListener = adResultListener;
        // The return value carries no information, since it is true even when null clears the
        // slot.
        return true;
    }
}
