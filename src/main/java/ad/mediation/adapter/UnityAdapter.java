/*
 * Connects Unity Ads to the AdNetwork contract, identifying full-screen ads by placement id.
 * showSplash and showNative call UnityAds.load and report the requested placement id string as the
 * loaded ad. loadInterstitial and loadSplash play the holder's placement with UnityAds.show and
 * forward the show callbacks to the AdHolder. Banners follow a separate path: showAdWithScene
 * creates and loads a BannerView and reports it, showBannerAd attaches that view to a container,
 * and setAdListener destroys it. Unity error enums become int codes through ordinal().
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.UnityAdHelper;

public class UnityAdapter implements AdNetwork {


    @Override
    public boolean isReady2() {
        // Readiness depends only on the Unity helper reporting the SDK as initialized.
        return UnityAdHelper.isInitialized();
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        // Availability uses the shared AdShowHelper default.
        return AdShowHelper.defaultIsAdAvailable(this, ad);
    }

    // Destroys a loaded banner view.
    @Override
    public boolean setAdListener(final MediationAdManager.AdHolder holder) {
        // Only a ready holder that contains a BannerView is destroyed; anything else returns false
        // with no side effect.
        if (holder == null || !holder.isReady() || !(holder.adObject instanceof BannerView))
            return false;
        ((BannerView) holder.adObject).destroy();
        return true;
    }


    @Override
    public boolean loadInterstitial(Activity act, MediationAdManager.AdHolder holder) {
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }


        // Plays by the holder's placement id, not its adObject, using default show options.
        UnityAds.show(act, holder.getPlacementId(), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // Error codes are enum ordinals: the first UnityAdsShowError constant becomes 0,
                // the second 1, and so on.
                holder.onAdShowFailed(error.ordinal(), message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                holder.onAdImpression();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                holder.onAdClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // The reward is granted only when the completion state is COMPLETED; any other
                // state just closes.
                if (UnityAds.UnityAdsShowCompletionState.COMPLETED == state) {
                    holder.onAdRewarded();
                }
                // Close is reported for every completion state and after the reward, so the holder
                // sees the reward before the close.
                holder.onAdClosed();
            }
        });
        return true;
    }


    @Override
    public boolean showInterstitialAd(Activity act, String placementId, AdListener2 listener) {
        // Interstitial requests use the shared default flow, with this adapter passed in.
        return AdShowHelper.defaultShowInterstitialAd(this, act, placementId, listener);
    }


    @Override
    public boolean showRewardedVideo(Activity act, String placementId, AdListener2 listener) {
        return AdShowHelper.defaultShowRewardedVideo(this, act, placementId, listener);
    }


    @Override
    public boolean loadSplash(Activity act, MediationAdManager.AdHolder holder) {
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }


        // Uses the same show flow as loadInterstitial but grants no reward: completion only
        // closes, whatever its state.
        UnityAds.show(act, holder.getPlacementId(), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                holder.onAdShowFailed(error.ordinal(), message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                holder.onAdImpression();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                holder.onAdClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                holder.onAdClosed();
            }
        });
        return true;
    }

    @Override
    public boolean showSplash(Activity act, String placementId, final AdListener2 listener) {


        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {
            // Unity Ads keeps the loaded ad inside the SDK, so the load produces no ad object to
            // pass on.
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsFailedToLoad(String failedPlacementId, UnityAds.UnityAdsLoadError error, String message) {
                    listener.onAdFailed(error.ordinal(), message);
                }


                @Override
                public void onUnityAdsAdLoaded(String loadedPlacementId) {
                    // Reports the requested placementId rather than the id the callback supplies,
                    // and this string stands for the loaded ad.
                    listener.onAdLoaded(placementId);
                }
            });

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showNative(Activity act, String placementId, final AdListener2 listener) {


        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {
            // Uses the same load-by-placement flow as showSplash.
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsFailedToLoad(String failedPlacementId, UnityAds.UnityAdsLoadError error, String message) {
                    listener.onAdFailed(error.ordinal(), message);
                }


                @Override
                public void onUnityAdsAdLoaded(String loadedPlacementId) {
                    listener.onAdLoaded(placementId);
                }
            });

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadBanner(Activity act, final ViewGroup container, final MediationAdManager.AdHolder holder) {
        // Banner presentation from a holder falls back to the shared default.
        return AdShowHelper.defaultLoadBanner(this, act, container, holder);
    }


    @Override
    public boolean loadRewarded(Activity act, MediationAdManager.AdHolder holder) {
        // Rewarded presentation falls back to the shared default.
        return AdShowHelper.defaultLoadRewarded(this, act, holder);
    }

    @Override
    public String getNetworkName() {
        // This identifier names Unity to the mediation layer.
        return "unity";
    }

    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String adSize, final AdListener2 listener) {

        // A non-empty adSize is required because it determines the BannerView size.
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adSize) || listener == null)
            return false;

        try {

            // The view is built with the calling activity and the size that UnityAdHelper derives
            // from the adSize string.
            BannerView bv = new BannerView(activity, placementId, UnityAdHelper.getBannerSize(MediationManager.getApplication(), adSize));
            bv.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    listener.onAdLoaded(bannerView);
                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                    // The banner error code is the ordinal of errorCode, so the enum's first
                    // constant is reported as 0.
                    listener.onAdFailed(bannerErrorInfo.errorCode.ordinal(), bannerErrorInfo.errorMessage);

                }

                @Override
                public void onBannerClick(BannerView bannerView) {
                    // The listener stays on the BannerView, so later clicks go to this AdListener2
                    // rather than through a holder.
                    listener.onAdClicked();
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {

                }
            });
            // Loading starts only after the listener is set, so both the loaded and the failed
            // results reach it.
            bv.load();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showBannerAd(Activity act, final ViewGroup container, final MediationAdManager.AdHolder holder) {

        if (act == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        if (!(holder.adObject instanceof BannerView)) {
            return false;
        }

        // The BannerView is itself the view that gets attached, and no Unity listener is rebound
        // here.
        if (!AdViewUtils.addAdToContainer((BannerView) holder.adObject, container, holder)) {
            return false;
        }

        // The impression is counted once the view has been attached successfully.
        holder.onAdImpression();
        return true;
    }
}
