/*
 * Bridges the Facebook Audience Network SDK to the mediation AdNetwork interface. The methods that
 * take a placement id build an SDK ad object on the application context, start its load and
 * forward the SDK callbacks to an AdListener2, handing it the loaded object. The methods that take
 * an AdHolder read a previously loaded object from holder.adObject, check its type and validity,
 * and then show it or place it in a container. The pairs run as follows: showSplash loads a
 * RewardedVideoAd that loadInterstitial shows; showInterstitialAd loads a NativeAd that loadBanner
 * renders; showNative loads an InterstitialAd that loadSplash shows; showAdWithScene loads an
 * AdView that showBannerAd attaches. The class keeps no fields, so all state lives in the holder
 * and the SDK objects.
 */
package ads.mediation.platform.impl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ads.mediation.MediationManager;
import ads.mediation.plan.MediationAdManager.AdHolder;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ad.network.AdViewUtils;

/**
 * Facebook 广告网络适配器
 */
public class FacebookAdapter implements AdNetwork {

    /**
     * Readiness comes from the initialization flag of ad.network.FacebookAdapter. That is a
     * different class with the same simple name, which is why it is written fully qualified.
     */
    @Override
    public boolean isReady2() {
        return ad.network.FacebookAdapter.isInitialized();
    }

    @Override
    public String getNetworkName() {
        return "facebook";
    }

    /**
     * Shows a cached RewardedVideoAd, the type that showSplash loads. It returns false on a null
     * argument, a holder that is not ready-cached, a different object type, an ad that is not
     * loaded or one that is invalidated. Otherwise it returns the result of show().
     */
    @Override
    public boolean loadInterstitial(Activity activity, AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof RewardedVideoAd)) {
            return false;
        }

        RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) adObject;
        // Both checks are needed, because an ad the SDK reports as loaded can still be marked
        // invalidated, and it must not be shown then.
        if (!rewardedVideoAd.isAdLoaded() || rewardedVideoAd.isAdInvalidated()) {
            return false;
        }

        return rewardedVideoAd.show();
    }

    /**
     * Shows a cached InterstitialAd, the type that showNative loads. It uses the same guard
     * sequence as loadInterstitial and returns the result of show().
     */
    @Override
    public boolean loadSplash(Activity activity, AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof InterstitialAd)) {
            return false;
        }

        InterstitialAd interstitialAd = (InterstitialAd) adObject;
        if (!interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
            return false;
        }

        return interstitialAd.show();
    }

    /**
     * Renders a cached NativeAd, the type that showInterstitialAd loads. The view comes from
     * createNativeAdView, which receives an int read from the holder's extra under the key
     * "facebook". The result is whether addAdToContainer succeeded.
     */
    @Override
    public boolean loadBanner(Activity activity, ViewGroup container, AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof NativeAd)) {
            return false;
        }

        NativeAd nativeAd = (NativeAd) adObject;
        if (!nativeAd.isAdLoaded() || nativeAd.isAdInvalidated()) {
            return false;
        }

        View nativeAdView = ad.network.FacebookAdapter.createNativeAdView(container.getContext(), holder, AdViewUtils.getIntValue(holder.getExtra(), "facebook"));
        return AdViewUtils.addAdToContainer(nativeAdView, container, holder);
    }

    /**
     * Rewarded loading is left to the shared helper, which receives this adapter so that it can
     * call back into it.
     */
    @Override
    public boolean loadRewarded(Activity activity, AdHolder holder) {
        return AdShowHelper.loadRewardedAd(this, activity, holder);
    }

    /**
     * Starts an asynchronous RewardedVideoAd load. The activity is only null-checked; the ad is
     * bound to the application context. A return of true means only that the load was requested,
     * and the outcome arrives through the listener. An exception thrown while building or
     * requesting the ad yields false.
     */
    @Override
    public boolean showSplash(Activity activity, String placementId, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (listener == null) {
            return false;
        }

        try {
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(MediationManager.getApplication(), placementId);
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                    .withAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            listener.onAdFailed(adError.getErrorCode(), adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Passes the RewardedVideoAd created above rather than the callback's
                            // Ad argument, so the listener gets the concrete type that
                            // loadInterstitial checks for.
                            listener.onAdLoaded(rewardedVideoAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            listener.onAdImpression();
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            listener.onAdRewarded();
                        }

                        // Closing the video is reported as onAdClosed, while completion is
                        // reported as onAdRewarded.
                        @Override
                        public void onRewardedVideoClosed() {
                            listener.onAdClosed();
                        }
                    })
                    .build());
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Loads a NativeAd under the same rules as showSplash. Unlike showSplash, it prints the stack
     * trace before returning false on an exception.
     */
    @Override
    public boolean showInterstitialAd(Activity activity, String placementId, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (listener == null) {
            return false;
        }

        try {
            NativeAd nativeAd = new NativeAd(MediationManager.getApplication(), placementId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withAdListener(new NativeAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            listener.onAdFailed(adError.getErrorCode(), adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Hands over the NativeAd instance, which is the type loadBanner
                            // expects in holder.adObject.
                            listener.onAdLoaded(nativeAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            listener.onAdImpression();
                        }

                        // Media download sends no event to the listener; only load, error, click
                        // and impression are forwarded.
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }
                    })
                    .build());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts loading an InterstitialAd under the same rules as showSplash. Dismissal is reported
     * as onAdClosed, and the display callback is not forwarded.
     */
    @Override
    public boolean showNative(Activity activity, String placementId, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId)) {
            return false;
        }

        if (listener == null) {
            return false;
        }

        try {
            InterstitialAd interstitialAd = new InterstitialAd(MediationManager.getApplication(), placementId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            listener.onAdFailed(adError.getErrorCode(), adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            listener.onAdLoaded(interstitialAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            listener.onAdImpression();
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            listener.onAdClosed();
                        }
                    })
                    .build());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Attaches a cached AdView. Unlike the other holder paths, it checks invalidation but not
     * isAdLoaded. After a successful add, it reports the impression through the holder itself,
     * because showAdWithScene forwards no impression callback.
     */
    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof AdView)) {
            return false;
        }

        AdView adView = (AdView) adObject;
        if (adView.isAdInvalidated()) {
            return false;
        }

        // holder.adObject is the same object as adView, which was already type-checked above.
        if (!AdViewUtils.addAdToContainer((AdView) holder.adObject, container, holder)) {
            return false;
        }
        holder.onAdImpression();
        return true;
    }


    /**
     * Destroys the held SDK object if it is one of the four Facebook ad types and returns true. It
     * returns false for a null holder, a holder where isReady() is false, or any other object. It
     * gates on isReady rather than the isReadyCached used by the show paths.
     */
    @Override
    public boolean setAdListener(AdHolder holder) {
        if (holder == null || !holder.isReady()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (adObject instanceof AdView) {
            ((AdView) adObject).destroy();
            return true;
        }
        if (adObject instanceof NativeAd) {
            ((NativeAd) adObject).destroy();
            return true;
        }
        if (adObject instanceof InterstitialAd) {
            ((InterstitialAd) adObject).destroy();
            return true;
        }

        if (adObject instanceof RewardedVideoAd) {
            ((RewardedVideoAd) adObject).destroy();
            return true;
        }

        return false;
    }

    /**
     * Loads a banner AdView whose size getBannerAdSize derives from adScene. Both placementId and
     * adScene must be non-empty, otherwise it returns false without loading.
     */
    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String adScene, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adScene)) {
            return false;
        }

        if (listener == null) {
            return false;
        }

        try {
            AdView adView = new AdView(MediationManager.getApplication(), placementId, ad.network.FacebookAdapter.getBannerAdSize(MediationManager.getApplication(), adScene));
            adView.loadAd(adView.buildLoadAdConfig()
                    .withAdListener(new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            listener.onAdFailed(adError.getErrorCode(), adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Passes the AdView itself, the type showBannerAd later requires.
                            listener.onAdLoaded(adView);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            listener.onAdClicked();
                        }

                        // No impression goes to the listener here; showBannerAd calls
                        // holder.onAdImpression once the view is attached.
                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    })
                    .build());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null object gives false, and each known Facebook type is available only while it is not
     * invalidated. Any other non-null object gives true, so a String, for example, counts as
     * available.
     */
    @Override
    public boolean isAdAvailable(Object adObject) {
        if (adObject == null) {
            return false;
        }

        if (adObject instanceof AdView) {
            return !((AdView) adObject).isAdInvalidated();
        } else if (adObject instanceof NativeAd) {
            return !((NativeAd) adObject).isAdInvalidated();
        } else if (adObject instanceof InterstitialAd) {
            return !((InterstitialAd) adObject).isAdInvalidated();
        } else if (adObject instanceof RewardedVideoAd) {
            return !((RewardedVideoAd) adObject).isAdInvalidated();
        }
        return true;
    }

    /**
     * Delegates to the shared rewarded helper, passing this adapter along.
     */
    @Override
    public boolean showRewardedVideo(Activity activity, String placementId, AdListener2 listener) {
        return AdShowHelper.showRewardedAd(this, activity, placementId, listener);
    }
}
