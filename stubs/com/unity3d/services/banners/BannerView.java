// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: the banner view. load answers "loaded"
// on the main looper with the plain ad; a tap is a click.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import adstub.AdPage;

public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always loads here; Unity banners can fail with onBannerFailedToLoad.
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), placementId, () -> listener.onBannerClick(this)));
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo info);

        void onBannerLeftApplication(BannerView view);
    }
}
