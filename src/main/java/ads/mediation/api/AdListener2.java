/*
 * Callback set for ad lifecycle events. The default methods route the other failure names to
 * onAdFailed or onAdFailedToShow, so implementers only write the eight core callbacks.
 */
package ads.mediation.api;

public interface AdListener2 {
    void onAdClicked();

    void onAdPaid();

    void onAdFailed(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdLoaded(Object obj);

    void onAdRewarded();

    void onAdClosed();

    /** Load failure under the names the adapters use. */
    default void onAdLoadFailed(int code, String message) { onAdFailed(code, message); }

    default void onAdFailedToLoad(int code, String message) { onAdFailed(code, message); }

    default void onAdShowFailed(int code, String message) { onAdFailedToShow(code, message); }
}
