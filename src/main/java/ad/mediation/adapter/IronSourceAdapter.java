/*
 * Adapts the ironSource SDK to the mediation AdNetwork interface. The SDK reports interstitial and
 * rewarded-video events through one process-wide listener per format, so the adapter keeps a
 * single pending AdListener2 per format in interstitialCallback and rewardedCallback. The two
 * listener objects forward SDK events to whichever callback is current, and clear it when a load
 * fails or an ad closes. Loading and showing are split across differently named methods:
 * showNative and showSplash request interstitial and rewarded loads, loadSplash and
 * loadInterstitial show them, and showAdWithScene and showBannerAd load and attach banners.
 * setAdListener tears down the state kept for a finished ad.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.locator.ServiceLocator;
import app.task.TickListener;
import app.task.TimerController;
import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ad.network.AdViewUtils;
import ad.network.SdkUtils;
import ads.mediation.plan.MediationAdManager;

import java.util.HashSet;
import java.util.Set;

public class IronSourceAdapter implements AdNetwork {
    /**
     * Callback for the one interstitial request in flight. It is non-null from showNative until
     * the load fails, the ad closes or setAdListener clears it. While it is set, showNative
     * refuses a new request.
     */
    public AdListener2 interstitialCallback = null;
    /**
     * Callback for the one rewarded-video request in flight. While it is set, showSplash refuses a
     * new request, and loadInterstitial shows a video only while it is set.
     */
    public AdListener2 rewardedCallback = null;
    /**
     * Callbacks that have already been told onAdLoaded, so a later availability event does not
     * report the same request a second time.
     */
    public Set<AdListener2> rewardedAds = new HashSet<>();

    public IronSourceAdapter() {
        // Registers both SDK-wide listeners at construction, so results of any load started
        // afterwards are routed to the callbacks held in this instance.
        registerListeners();
    }

    public final void registerListeners() {
        IronSource.setInterstitialListener(interstitialListener);
        IronSource.setRewardedVideoListener(rewardedVideoListener);
    }

    /**
     * Routes rewarded-video events to rewardedCallback. Each handler drops the event when no
     * rewarded request is pending.
     */
    public RewardedVideoListener rewardedVideoListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
            if (rewardedCallback == null) {
                return;
            }

            rewardedCallback.onAdImpression();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (rewardedCallback == null) {
                return;
            }

            rewardedCallback.onAdClosed();

            // Removing and clearing after close lets showSplash accept the next rewarded request.
            // It also lets that request's availability report count as new.
            rewardedAds.remove(rewardedCallback);
            rewardedCallback = null;
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean b) {
            if (rewardedCallback == null) {
                return;
            }

            // Availability can be reported more than once. A callback already in rewardedAds has
            // had its result, so repeats are dropped.
            if (rewardedAds.contains(rewardedCallback)) {
                return;
            }

            // true finishes the pending load with an empty placement string. false reports code -1
            // and frees the slot; a failed callback was never added to rewardedAds, so nothing
            // needs removing.
            if (b) {
                rewardedCallback.onAdLoaded("");
                rewardedAds.add(rewardedCallback);
            } else {
                rewardedCallback.onAdFailedToLoad(-1, "");
                rewardedCallback = null;
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {

        }

        @Override
        public void onRewardedVideoAdEnded() {

        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            if (rewardedCallback == null) {
                return;
            }

            rewardedCallback.onAdRewarded();
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            if (rewardedCallback == null) {
                return;
            }

            // A failed show leaves rewardedCallback set. It is cleared only on close, on a false
            // availability report or by setAdListener.
            rewardedCallback.onAdFailedToShow(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());

        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            if (rewardedCallback == null) {
                return;
            }

            rewardedCallback.onAdClicked();
        }
    };

    /**
     * Routes interstitial events to interstitialCallback, dropping them when no interstitial
     * request is pending.
     */
    public InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdLoaded("");
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdFailedToLoad(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());

            // Clearing after a failed load lets showNative start another interstitial request.
            interstitialCallback = null;
        }

        @Override
        public void onInterstitialAdOpened() {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdImpression();
        }

        @Override
        public void onInterstitialAdShowSucceeded() {

        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdFailedToShow(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
        }

        @Override
        public void onInterstitialAdClicked() {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdClicked();
        }

        @Override
        public void onInterstitialAdClosed() {
            if (interstitialCallback == null) {
                return;
            }

            interstitialCallback.onAdClosed();

            // Clearing after close frees the slot so the next showNative call is accepted.
            interstitialCallback = null;
        }
    };

    @Override
    public String getNetworkName() {
        return "ironsource";
    }

    @Override
    public boolean isReady2() {
        // Readiness depends only on SDK initialization, not on whether any ad is loaded.
        return SdkUtils.isInitialized();
    }

    @Override
    public boolean showSplash(Activity activity, String s, AdListener2 adListener2) {
        if (activity == null || TextUtils.isEmpty(s) || adListener2 == null) {
            return false;
        }

        // Only one rewarded request may be pending, because the shared listener can route results
        // to just one callback.
        if (rewardedCallback != null) {
            return false;
        }

        rewardedCallback = adListener2;

        // When a video is already available, the callback goes into rewardedAds before the delayed
        // onAdLoaded. An availability event arriving in between is then dropped rather than
        // reported twice.
        if (IronSource.isRewardedVideoAvailable()) {
            rewardedAds.add(adListener2);

            final AdListener2 callback = adListener2;
            final String placementId = s;

            // A video is already available: report it as loaded after a short delay
            TimerController timerController = ServiceLocator.create(TimerController.class);
            timerController.start(1000, 0, new TickListener() {
                @Override
                public void onTick(long millisRemaining) {
                    // Unlike the listener path, which passes an empty string, this path passes the
                    // placement string to onAdLoaded.
                    callback.onAdLoaded(placementId);
                }
            });
        } else {
            // Otherwise the result arrives later through onRewardedVideoAvailabilityChanged.
            IronSource.loadRewardedVideo();
        }

        // true means the request was accepted, not that an ad has loaded.
        return true;
    }

    @Override
    public boolean loadSplash(Activity activity, MediationAdManager.AdHolder adHolder) {
        // Shows the loaded interstitial. The holder must be ready, but its ad object is not
        // consulted; readiness comes from the SDK.
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        if (!IronSource.isInterstitialReady()) {
            return false;
        }

        // Without a pending callback the show's events would be dropped, so the show is refused.
        if (interstitialCallback == null) {
            return false;
        }

        IronSource.showInterstitial();
        return true;
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String s, AdListener2 adListener2) {
        return AdShowHelper.showInterstitialAd(this, activity, s, adListener2);
    }

    @Override
    public boolean loadInterstitial(Activity activity, MediationAdManager.AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        // Shows the rewarded video only if the SDK has one and a rewarded request is pending to
        // receive its events. Otherwise it returns false without showing.
        if (!IronSource.isRewardedVideoAvailable()) {
            return false;
        }

        if (rewardedCallback != null) {
            IronSource.showRewardedVideo();
            return true;
        }

        return false;
    }

    @Override
    public boolean showRewardedVideo(Activity activity, String s, AdListener2 adListener2) {
        return AdShowHelper.showRewardedVideo(this, activity, s, adListener2);
    }

    @Override
    public boolean loadRewarded(Activity activity, MediationAdManager.AdHolder adHolder) {
        return AdShowHelper.loadRewarded(this, activity, adHolder);
    }

    @Override
    public boolean showNative(Activity activity, String s, AdListener2 adListener2) {
        if (activity == null || TextUtils.isEmpty(s) || adListener2 == null) {
            return false;
        }

        // Starts an interstitial load whose outcome arrives through interstitialListener. The call
        // fails if an interstitial is already ready or a request is already pending.
        if (IronSource.isInterstitialReady()) {
            return false;
        }

        if (interstitialCallback != null) {
            return false;
        }

        // The callback is stored before the load starts, so a ready or failed event fired during
        // loadInterstitial still finds it.
        interstitialCallback = adListener2;
        IronSource.loadInterstitial();
        return true;
    }

    @Override
    public boolean showBannerAd(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        if (activity == null || viewGroup == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        // The ad object must be the banner layout that showAdWithScene passes to onAdLoaded.
        Object ad = adHolder.adObject;
        if (!(ad instanceof IronSourceBannerLayout)) {
            return false;
        }

        IronSourceBannerLayout adView = (IronSourceBannerLayout) ad;

        if (!AdViewUtils.addAdView(adView, viewGroup, adHolder)) {
            return false;
        }

        // The impression is reported only after the view was added to the container.
        adHolder.onAdImpression();

        return true;
    }

    @Override
    public boolean loadBanner(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        return AdShowHelper.loadBanner(this, activity, viewGroup, adHolder);
    }

    @Override
    public boolean showAdWithScene(Activity activity, final String placementId, final String bannerId, final AdListener2 callback) {
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(bannerId) || callback == null) {
            return false;
        }

        try {
            // The banner size is derived from bannerId. Any exception while creating, wiring or
            // loading the banner becomes a false return.
            final IronSourceBannerLayout banner = IronSource.createBanner(activity, SdkUtils.getBannerSize(MediationManager.getApplication(), bannerId));
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // The layout itself is passed as the loaded ad; showBannerAd and setAdListener
                    // later recognise it by type.
                    callback.onAdLoaded(banner);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    callback.onAdFailedToLoad(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }

                @Override
                public void onBannerAdClicked() {
                    callback.onAdClicked();
                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });

            IronSource.loadBanner(banner);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public boolean setAdListener(MediationAdManager.AdHolder adHolder) {
        if (adHolder == null || !adHolder.isReady()) {
            return false;
        }

        Object object = adHolder.adObject;

        // Banners are checked by type before the format strings, so a banner holder is always
        // destroyed whatever its format says.
        if (object instanceof IronSourceBannerLayout) {
            IronSourceBannerLayout bannerLayout = (IronSourceBannerLayout) object;

            IronSource.destroyBanner(bannerLayout);
            return true;
        }

        //证明为插屏广告
        if ("interstitial".equalsIgnoreCase(adHolder.getFormat())) {
            // Only the adapter's reference is dropped, freeing the slot for the next interstitial
            // request.
            interstitialCallback = null;
            return true;
        }

        if ("rewarded_video".equalsIgnoreCase(adHolder.getFormat())) {
            // When no rewarded request is pending, rewardedCallback is null and removing it from
            // the HashSet finds nothing.
            rewardedAds.remove(rewardedCallback);
            rewardedCallback = null;
            return true;
        }

        // Any other holder is left untouched and reported as not handled.
        return false;
    }

    @Override
    public boolean isAdAvailable(Object o) {
        return AdShowHelper.isAdAvailable(this, o);
    }
}
