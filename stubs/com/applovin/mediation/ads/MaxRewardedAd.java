// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: the rewarded ad (see FullscreenAd); the reward
// is earned by closing the page.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Always new, unlike MAX, which reuses one per ad unit.
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void beforeHidden() {
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        l.onRewardedVideoCompleted(ad);
        l.onUserRewarded(ad, new MaxReward() {
        });
    }
}
