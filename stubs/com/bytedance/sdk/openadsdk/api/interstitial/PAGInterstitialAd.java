// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the interstitial. loadAd answers
// "loaded" on the main looper; show: see PAGFullScreenAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

import adstub.AdPage;

public class PAGInterstitialAd extends PAGFullScreenAd {
    private PAGInterstitialAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        AdPage.post(() -> listener.onAdLoaded(new PAGInterstitialAd(placementId)));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }
}
