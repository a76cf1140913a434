// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the app-open ad. loadAd answers
// "loaded" on the main looper; show: see PAGFullScreenAd.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

import adstub.AdPage;

public class PAGAppOpenAd extends PAGFullScreenAd {
    private PAGAppOpenAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        AdPage.post(() -> listener.onAdLoaded(new PAGAppOpenAd(placementId)));
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }
}
