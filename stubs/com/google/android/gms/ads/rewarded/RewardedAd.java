// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the rewarded ad. A load answers "loaded" on the main looper; show opens the
// plain full-screen page: show, click and close come back through the FullScreenContentCallback, and the
// reward, earned by closing the page, through the OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adstub.AdPage;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdPage.post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener reward) {
        AdPage.open(activity, AdActivity.class, adUnitId, new AdPage.Events() {
            public void shown() {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }

            public void clicked() {
                callback.onAdClicked();
            }

            public void closed() {
                reward.onUserEarnedReward(new RewardItem() {
                });
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
