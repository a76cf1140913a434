// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the rewarded video's events.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
