/*
 * Placement-keyed ad operations: request, show in a container or full-page, periodic view refresh,
 * readiness checks and release, plus activity-bound resume and destroy. Through BaseResult it is
 * typed to AdListener2 results.
 */
package ads.callback;

import androidx.annotation.Nullable;

public interface AdProvider extends app.services2.BaseCallback, app.services2.BaseResult<AdListener2>, app.task.JsonPayload {

    /**
     * Shows the placement's loaded view ad in the given container.
     */
    boolean showViewAd(android.app.Activity activity, android.view.ViewGroup adContainer, String placement, String extra);

    /**
     * Page variant of showViewAd: it takes no container.
     */
    boolean showPageAd(android.app.Activity activity, String placement, String extra);

    /**
     * Unlike showViewAd, it takes two extra strings and an optional ad info object.
     */
    boolean startViewAdRefresh(android.app.Activity activity, android.view.ViewGroup adContainer, String placement, String extra1, String extra2, @Nullable Object adInfo);

    boolean isAdReady(String placement, boolean isRefresh);

    void releaseAd(String placement);

    void onResumeAd(android.app.Activity activity);

    void destroyAd(android.app.Activity activity);

    boolean initPlatforms();

    boolean isReady();

    boolean isLoading(String placement);

    boolean canShow(String placement);

    /**
     * Starts loading (not showing) the placement's ad, with optional extra data.
     */
    boolean requestAd(android.app.Activity activity, String placement, String extra1, @Nullable Object extra2);
}
