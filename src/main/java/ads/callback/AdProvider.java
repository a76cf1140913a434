package ads.callback;

import androidx.annotation.Nullable;

/**
 * Per-network ad operations keyed by placement; the boolean results report whether the request was
 * accepted.
 */
public interface AdProvider extends app.services2.BaseCallback, app.services2.BaseResult<AdListener2>, app.task.JsonPayload {

    /**
     * Loads a banner into the given container for a placement.
     */
    boolean loadBanner(android.app.Activity activity, android.view.ViewGroup adContainer, String placement, String extra);

    boolean showRewarded(android.app.Activity activity, String placement, String extra);

    boolean showNativeAd(android.app.Activity activity, android.view.ViewGroup adContainer, String placement, String extra1, String extra2, @Nullable Object adInfo);

    boolean setPlacementEnabled(String placement, boolean enabled);

    void loadAd(String placement);

    void onResumeAd(android.app.Activity activity);

    void destroyAd(android.app.Activity activity);

    boolean isLoaded();

    boolean isReady();

    boolean isLoading(String placement);

    boolean canShow(String placement);

    /**
     * Shows a loaded interstitial for the placement, with optional extra data.
     */
    boolean showInterstitial(android.app.Activity activity, String placement, String extra1, @Nullable Object extra2);
}
