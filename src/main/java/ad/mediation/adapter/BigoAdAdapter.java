/*
 * Bridges the Bigo ads SDK to the mediation AdNetwork interface in two phases. Request methods
 * build a Bigo request for a slot id and pass the loaded Bigo ad object to an AdListener2. Display
 * methods later take an AdHolder whose adObject holds that object, attach an interaction listener
 * that forwards clicks, closes, errors, impressions and rewards to the holder, then show the ad or
 * add its view to a container. Each request and display pair is matched by the concrete Bigo
 * class, so a display method rejects a holder carrying any other type. Expiry checks and teardown
 * dispatch on the same classes.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager.AdHolder;
import ad.network.AdViewUtils;
import ad.network.BigoHelper;
import ads.mediation.MediationManager;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class BigoAdAdapter implements AdNetwork {
    @Override
    public String getNetworkName() {
        return "bigo";
    }

    @Override
    public boolean isReady2() {
        // Readiness depends only on the shared BigoHelper initialization state, not on whether any
        // ad has been loaded.
        return BigoHelper.isInitialized();
    }

    @Override
    public boolean showSplash(final Activity activity, String placementId, final AdListener2 listener) {
        // Any missing argument returns false before a request is built, so in that case no
        // callback ever reaches the listener.
        if (activity == null || TextUtils.isEmpty(placementId) || listener == null) {
            return false;
        }
        try {
            // Requests a rewarded video; the RewardVideoAd passed to onAdLoaded is the type that
            // loadInterstitial later accepts from the holder.
            final RewardVideoAdRequest adRequest = new RewardVideoAdRequest.Builder().withSlotId(placementId).build();
            RewardVideoAdLoader loader = new RewardVideoAdLoader.Builder()
                    .withAdLoadListener(new AdLoadListener<RewardVideoAd>() {
                        @Override
                        public void onAdLoaded(@NonNull RewardVideoAd bigoAd) {
                            listener.onAdLoaded(bigoAd);
                        }

                        @Override
                        public void onError(@NonNull AdError adError) {
                            // Load errors are forwarded with the Bigo error code and message
                            // unchanged.
                            listener.onAdFailed(adError.getCode(), adError.getMessage());
                        }
                    })
                    .build();
            // A true result only means the request was started, and the outcome arrives later
            // through the listener. An exception thrown while building or starting the request
            // becomes false.
            loader.loadAd(adRequest);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean loadInterstitial(Activity activity, final AdHolder adHolder) {
        // The holder must already carry a cached ad; otherwise nothing is shown and the method
        // returns false.
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        // Only a RewardVideoAd is accepted here, which is the type that showSplash loads.
        if (!(adHolder.adObject instanceof RewardVideoAd)) {
            return false;
        }
        ((RewardVideoAd)adHolder.adObject).setAdInteractionListener(new RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                adHolder.onAdClicked();
            }

            // Closing the ad is forwarded as onAdClosed on the holder, and the interstitial path
            // does the same.
            @Override
            public void onAdClosed() {
                adHolder.onAdClosed();
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                adHolder.onAdFailedToShow(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                adHolder.onAdImpression();
            }

            // Opening is not forwarded; the holder learns that the ad was displayed through
            // onAdImpression instead.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdRewarded() {
                // This is the only listener in the adapter with an onAdRewarded callback, so
                // rewards reach a holder only on this path.
                adHolder.onAdRewarded();
            }
        });
        ((RewardVideoAd)adHolder.adObject).show();
        return true;
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String placementId, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || listener == null) {
            return false;
        }
        try {
            // Requests a native ad; the NativeAd delivered here is the type that loadBanner later
            // renders.
            final NativeAdRequest adRequest = new NativeAdRequest.Builder().withSlotId(placementId).build();
            NativeAdLoader loader = new NativeAdLoader.Builder()
                    .withAdLoadListener(new AdLoadListener<NativeAd>() {
                        @Override
                        public void onAdLoaded(@NonNull NativeAd bigoAd) {
                            listener.onAdLoaded(bigoAd);
                        }

                        @Override
                        public void onError(@NonNull AdError adError) {
                            listener.onAdFailed(adError.getCode(), adError.getMessage());
                        }
                    })
                    .build();
            loader.loadAd(adRequest);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean loadSplash(Activity activity, final AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        // Only an InterstitialAd is accepted, which is the type that showNative loads.
        if (!(adHolder.adObject instanceof InterstitialAd)) {
            return false;
        }
        ((InterstitialAd)adHolder.adObject).setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adHolder.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                adHolder.onAdClosed();
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                adHolder.onAdFailedToShow(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                adHolder.onAdImpression();
            }

            @Override
            public void onAdOpened() {

            }
        });
        ((InterstitialAd)adHolder.adObject).show();
        return true;
    }

    @Override
    public boolean showRewardedVideo(Activity activity, String placementId, AdListener2 listener) {
        // Rewarded video handling is done by AdShowHelper, which receives this adapter as the
        // network.
        return AdShowHelper.showRewardedVideo(this, activity, placementId, listener);
    }

    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String scene, final AdListener2 listener) {
        // Unlike the other request methods, this one also requires a non-empty scene, because the
        // scene selects the banner size.
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(scene) || listener == null) {
            return false;
        }
        try {
            final BannerAdRequest adRequest = new BannerAdRequest.Builder()
                    .withSlotId(placementId)
                    .withAdSizes(BigoHelper.getBigoAdSize(MediationManager.getApplication(), scene))
                    .build();
            BannerAdLoader loader = new BannerAdLoader.Builder()
                    .withAdLoadListener(new AdLoadListener<BannerAd>() {
                        @Override
                        public void onAdLoaded(@NonNull BannerAd bigoAd) {
                            listener.onAdLoaded(bigoAd);
                        }

                        @Override
                        public void onError(@NonNull AdError adError) {
                            listener.onAdFailed(adError.getCode(), adError.getMessage());
                        }
                    })
                    .build();
            loader.loadAd(adRequest);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        // A null ad is never available. BannerAd, InterstitialAd and RewardVideoAd count as
        // available until the SDK reports them expired.
        if (ad == null) {
            return false;
        }
        if (ad instanceof BannerAd) {
            return !((BannerAd)ad).isExpired();
        }
        if (ad instanceof InterstitialAd) {
            return !((InterstitialAd)ad).isExpired();
        }
        if (ad instanceof RewardVideoAd) {
            return !((RewardVideoAd)ad).isExpired();
        }
        // Any other object, including a NativeAd, counts as available because no expiry check is
        // made for it.
        return true;
    }

    @Override
    public boolean loadRewarded(Activity activity, AdHolder adHolder) {
        // Rewarded loading is delegated to AdShowHelper, which receives this adapter as the
        // network.
        return AdShowHelper.loadRewarded(this, activity, adHolder);
    }

    @Override
    public boolean showNative(Activity activity, String placementId, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || listener == null) {
            return false;
        }
        try {
            // Requests an interstitial; the InterstitialAd passed to onAdLoaded is what loadSplash
            // later shows.
            final InterstitialAdRequest adRequest = new InterstitialAdRequest.Builder().withSlotId(placementId).build();
            InterstitialAdLoader loader = new InterstitialAdLoader.Builder()
                    .withAdLoadListener(new AdLoadListener<InterstitialAd>() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd bigoAd) {
                            listener.onAdLoaded(bigoAd);
                        }

                        @Override
                        public void onError(@NonNull AdError adError) {
                            listener.onAdFailed(adError.getCode(), adError.getMessage());
                        }
                    })
                    .build();
            loader.loadAd(adRequest);
            return true;
        } catch (Exception exception) {
            return false;
        }

    }

    @Override
    public boolean loadBanner(Activity activity, ViewGroup container, final AdHolder adHolder) {
        // Besides a cached holder, this method needs a container to render the native view into.
        if (activity == null || container == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        // Only a NativeAd is accepted, which is the type that showInterstitialAd loads.
        if (!(adHolder.adObject instanceof NativeAd)) {
            return false;
        }
        ((NativeAd)adHolder.adObject).setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adHolder.onAdClicked();
            }

            // Close events are not forwarded to the holder on this native path.
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                adHolder.onAdFailedToShow(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                adHolder.onAdImpression();
            }

            @Override
            public void onAdOpened() {

            }
        });
        // BigoHelper builds the native view from the holder using a template that AdViewUtils
        // picks from the holder's extra data for "bigo". The result is whatever addAdView reports
        // for inserting that view into the container.
        return AdViewUtils.addAdView(BigoHelper.createBigoNativeAdView(container.getContext(), adHolder,
                AdViewUtils.getTemplate(adHolder.getExtra(), "bigo")), container, adHolder);
    }

    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, final AdHolder adHolder) {
        if (activity == null || container == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        // Only a BannerAd is accepted, which is the type that showAdWithScene loads.
        if (!(adHolder.adObject instanceof BannerAd)) {
            return false;
        }
        ((BannerAd)adHolder.adObject).setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adHolder.onAdClicked();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                adHolder.onAdFailedToShow(adError.getCode(), adError.getMessage());
            }

            // The SDK impression callback is left empty because this method reports the impression
            // itself once the view is added, which avoids a second report.
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {

            }
        });
        // If the banner view cannot be added, no impression is reported and the method returns
        // false.
        if (!AdViewUtils.addAdView(((BannerAd)adHolder.adObject).adView(), container, adHolder)) {
            return false;
        }
        adHolder.onAdImpression();
        return true;
    }

    @Override
    public boolean setAdListener(AdHolder adHolder) {
        // For a ready holder, the ad is released by calling destroy() on a BannerAd,
        // InterstitialAd or RewardVideoAd, and the method returns true.
        if (adHolder == null || !adHolder.isReady()) {
            return false;
        }
        if (adHolder.adObject instanceof BannerAd) {
            ((BannerAd)adHolder.adObject).destroy();
            return true;
        }
        if (adHolder.adObject instanceof InterstitialAd) {
            ((InterstitialAd)adHolder.adObject).destroy();
            return true;
        }
        if (adHolder.adObject instanceof RewardVideoAd) {
            ((RewardVideoAd)adHolder.adObject).destroy();
            return true;
        }
        // A NativeAd or any other object is not destroyed here, and the method returns false.
        return false;
    }
}
