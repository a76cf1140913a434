package ads.mediation.api;

public interface AdListener2 {
    void onAdClicked();

    void onAdClosed();

    /**
     * Load failures and show failures arrive on separate callbacks, each with a code and a
     * message.
     */
    void onAdFailed(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdLoaded(Object obj);

    void onAdRewarded();

    void onAdStarted();
}
