// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), not served by the registries here: the static SDK. init, loads and
// banners answer on the main looper; shows open the plain full-screen page, whose open, click, reward (rewarded
// video, earned by closing the page) and close come back to the listeners set here. No network is reached.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import adstub.AdPage;

public class IronSource {
    private static InterstitialListener interstitial;
    private static RewardedVideoListener rewarded;
    private static boolean interstitialReady, rewardedReady;

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        AdPage.setApp(activity);
        // App key is ignored and init never fails here.
        AdPage.post(listener::onInitializationComplete);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitial = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewarded = listener;
    }

    public static void loadInterstitial() {
        AdPage.post(() -> {
            interstitialReady = true;
            interstitial.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Shows even with nothing loaded; ironSource would report onInterstitialAdShowFailed instead.
     */
    public static void showInterstitial() {
        interstitialReady = false;
        AdPage.open(AdPage.app(), "ironsource interstitial", new AdPage.Events() {
            public void shown() {
                interstitial.onInterstitialAdOpened();
                interstitial.onInterstitialAdShowSucceeded();
            }

            public void clicked() {
                interstitial.onInterstitialAdClicked();
            }

            public void closed() {
                interstitial.onInterstitialAdClosed();
            }
        });
    }

    public static void loadRewardedVideo() {
        AdPage.post(() -> {
            rewardedReady = true;
            rewarded.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    public static void showRewardedVideo() {
        rewardedReady = false;
        Placement placement = new Placement();
        AdPage.open(AdPage.app(), "ironsource rewarded video", new AdPage.Events() {
            public void shown() {
                rewarded.onRewardedVideoAdOpened();
                rewarded.onRewardedVideoAdStarted();
            }

            public void clicked() {
                rewarded.onRewardedVideoAdClicked(placement);
            }

            // Every close here rewards; ironSource rewards only a video watched through.
            public void closed() {
                rewarded.onRewardedVideoAdEnded();
                rewarded.onRewardedVideoAdRewarded(placement);
                rewarded.onRewardedVideoAdClosed();
                rewarded.onRewardedVideoAvailabilityChanged(false);
            }
        });
    }

    /**
     * Size is ignored here.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Answers "loaded" with the plain ad in the layout; a tap on it is a click. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        AdPage.post(() -> {
            banner.removeAllViews();
            banner.addView(AdPage.plate(banner.getContext(), "ironsource banner", () -> banner.listener.onBannerAdClicked()));
            banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }
}
