// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the banner. loadAd answers "loaded"
// on the main looper; its view is the plain ad: a tap is a click, its first time on screen "showed".
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import adstub.AdPage;

public class PAGBannerAd {
    private final View view;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(String placementId) {
        view = AdPage.plate(AdPage.app(), placementId, () -> {
            if (listener != null) listener.onAdClicked();
        });
        AdPage.onShown(view, () -> {
            if (listener != null) listener.onAdShowed();
        });
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        AdPage.post(() -> listener.onAdLoaded(new PAGBannerAd(placementId)));
    }

    public View getBannerView() {
        return view;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
