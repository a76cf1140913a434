// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the rewarded ad. loadAd answers
// "loaded" on the main looper; show: see PAGFullScreenAd; the reward is earned by closing the page.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

import adstub.AdPage;

public class PAGRewardedAd extends PAGFullScreenAd {
    private PAGRewardedAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        AdPage.post(() -> listener.onAdLoaded(new PAGRewardedAd(placementId)));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void beforeDismissed() {
        ((PAGRewardedAdInteractionListener) listener).onUserEarnedReward(new PAGRewardItem());
    }
}
