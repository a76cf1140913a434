// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the rewarded video (see FullScreenAd); closing
// the page completes the video.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void dismissed() {
        // Any close counts as completed; the real video must finish.
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
