// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: the static SDK. Start and
// caching answer through the delegate on the main looper; shows open the plain full-screen page, whose display,
// click, completion (rewarded video, on closing the page) and close come back to the delegate. No network.
package com.chartboost.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import adstub.AdPage;

public class Chartboost {
    private static final Set<String> interstitials = new HashSet<>(), rewardedVideos = new HashSet<>();
    private static ChartboostDelegate delegate = new ChartboostDelegate();

    public static void setDelegate(ChartboostDelegate d) {
        delegate = d;
    }

    /**
     * Ignores the app id and signature, which Chartboost checks when starting.
     */
    public static void startWithAppId(Context context, String appId, String signature) {
        AdPage.setApp(context);
        AdPage.post(() -> delegate.didInitialize());
    }

    public static void cacheInterstitial(String location) {
        AdPage.post(() -> {
            interstitials.add(location);
            delegate.didCacheInterstitial(location);
        });
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        interstitials.remove(location);
        AdPage.open(AdPage.app(), location, new AdPage.Events() {
            public void shown() {
                delegate.didDisplayInterstitial(location);
            }

            public void clicked() {
                delegate.didClickInterstitial(location);
            }

            public void closed() {
                delegate.didCloseInterstitial(location);
            }
        });
    }

    public static void cacheRewardedVideo(String location) {
        AdPage.post(() -> {
            rewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        rewardedVideos.remove(location);
        AdPage.open(AdPage.app(), location, new AdPage.Events() {
            public void shown() {
                delegate.didDisplayRewardedVideo(location);
            }

            public void clicked() {
                delegate.didClickRewardedVideo(location);
            }

            public void closed() {
                delegate.didCompleteRewardedVideo(location, 0);
                delegate.didCloseRewardedVideo(location);
            }
        });
    }
}
