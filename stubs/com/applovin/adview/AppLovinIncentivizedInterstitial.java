// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here: the rewarded interstitial.
// preload answers "received" on the main looper; show opens the plain full-screen page: display, click,
// playback, reward (earned by closing the page) and hide come back through the listeners given to show.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

import adstub.AdPage;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        AdPage.post(() -> listener.adReceived(ad = new AppLovinAd(zoneId)));
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        AppLovinAd shown = ad;
        ad = null;
        AdPage.open(context, zoneId, new AdPage.Events() {
            public void shown() {
                display.adDisplayed(shown);
                playback.videoPlaybackBegan(shown);
            }

            public void clicked() {
                click.adClicked(shown);
            }

            public void closed() {
                playback.videoPlaybackEnded(shown, 100, true);
                // The reward is always verified on close, unlike AppLovin, whose check can also
                // reject it.
                reward.userRewardVerified(shown, new HashMap<>());
                display.adHidden(shown);
            }
        });
    }
}
