/*
 * Connects the AdMob SDK to the mediation AdNetwork interface in two phases. Methods taking an ad
 * unit string start an asynchronous load and pass the loaded SDK object to AdListener2.onAdLoaded.
 * Methods taking an AdHolder check the runtime type of holder.adObject, display it, and route SDK
 * events to the holder. The load and display methods pair up by type: NativeAd
 * (showInterstitialAd, then loadBanner), AppOpenAd (showRewardedVideo, then loadRewarded),
 * RewardedAd (showSplash, then loadInterstitial), InterstitialAd (showNative, then loadSplash) and
 * AdView (showAdWithScene, then showBannerAd). A true return from a load method means only that
 * the request was issued.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.AdmobHelper;

public class AdMobAdapter implements AdNetwork {
    /**
     * Builds an AdLoader that requests a native ad for adUnit and forwards load, failure, click
     * and impression events to listener. The NativeAd given to onAdLoaded is the type loadBanner
     * later requires in holder.adObject. The activity is only null-checked; the loader and request
     * use the application context.
     */
    @Override
    public boolean showInterstitialAd(Activity activity, String adUnit, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(adUnit) || listener == null) {
            return false;
        }

        try {
            AdLoader adLoader = new AdLoader.Builder(MediationManager.getApplication(), adUnit)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            listener.onAdLoaded(nativeAd);
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The AdMob error code and message are passed through unchanged.
                            listener.onAdLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                        }

                        @Override
                        public void onAdImpression() {
                            listener.onAdImpression();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            // The result arrives later through the listener, so true only means loadAd was called
            // without throwing.
            return true;
        } catch (Exception ignored) {

        }

        // Reached only when building or starting the loader threw. The exception is swallowed, so
        // the caller gets false and the listener gets no callback.
        return false;
    }

    /**
     * Loads an AppOpenAd for adUnit and hands it to listener.onAdLoaded. loadRewarded is the
     * method that later displays this type.
     */
    @Override
    public boolean showRewardedVideo(Activity activity, String adUnit, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(adUnit) || listener == null) {
            return false;
        }
        try {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    listener.onAdLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    listener.onAdLoaded(appOpenAd);
                }
            };
            // Reads the orientation from the application's configuration when the load starts, so
            // the ad is requested for that orientation, not for the one in effect when it is
            // shown.
            int orientation = MediationManager.getApplication().getResources().getConfiguration().orientation;
            AppOpenAd.load(MediationManager.getApplication(), adUnit, new AdRequest.Builder().build(),
                    orientation, loadCallback);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Readiness depends only on whether AdmobHelper reports the SDK as initialized, not on any
     * loaded ad.
     */
    @Override
    public boolean isReady2() {
        return AdmobHelper.isInitialized();
    }

    /**
     * Loads a RewardedAd for adUnitId; loadInterstitial later displays it. The catch also covers
     * Error, so a linkage error from the SDK yields false instead of propagating.
     */
    @Override
    public boolean showSplash(Activity activity, String adUnitId, final AdListener2 adListener) {
        if (activity == null || TextUtils.isEmpty(adUnitId) || adListener == null) {
            return false;
        }
        try {
            RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    adListener.onAdLoaded(rewardedAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adListener.onAdLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            };
            RewardedAd.load(MediationManager.getApplication(), adUnitId, new AdRequest.Builder().build(),
                    loadCallback);
            return true;
        } catch (Exception | Error e) {
        }
        return false;
    }

    /**
     * Loads a full-screen InterstitialAd for adUnitId and reports it through adListener;
     * loadSplash later displays it.
     */
    @Override
    public boolean showNative(Activity activity, String adUnitId, final AdListener2 adListener) {
        if (activity == null || TextUtils.isEmpty(adUnitId) || adListener == null) {
            return false;
        }

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd nativeAd) {
                    adListener.onAdLoaded(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adListener.onAdLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            };
            InterstitialAd.load(MediationManager.getApplication(), adUnitId, adRequest, loadCallback);
            return true;
        } catch (Exception ignored) {

        }

        return false;
    }

    /**
     * Shows a loaded AdView. The holder must pass isReadyCached() and hold an AdView, otherwise
     * the method returns false. The adapter reports the impression itself, only after
     * showInContainer succeeds, because the AdView listener installed in showAdWithScene ignores
     * onAdImpression.
     */
    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, MediationAdManager.AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof AdView)) {
            return false;
        }
        AdView view = (AdView) holder.adObject;
        if (AdViewUtils.showInContainer(view, container, holder)) {
            holder.onAdImpression();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releases the holder's ad by calling destroy(), but only for an AdView or a NativeAd and only
     * when holder.isReady(). Any other ad type, or a holder that is not ready, is left untouched
     * and the method returns false.
     */
    @Override
    public boolean setAdListener(MediationAdManager.AdHolder holder) {
        if (holder != null && holder.isReady()) {
            if (holder.adObject instanceof AdView) {
                AdView view = (AdView) holder.adObject;
                view.destroy();
                return true;
            } else if (holder.adObject instanceof NativeAd) {
                NativeAd ad = (NativeAd) holder.adObject;
                ad.destroy();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a RewardedAd held by holder. The full-screen callback is attached before show() so
     * that no click, close, show failure or impression is missed. Reward delivery is reported
     * separately through the OnUserEarnedRewardListener.
     */
    @Override
    public boolean loadInterstitial(Activity activity, MediationAdManager.AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof RewardedAd)) {
            return false;
        }
        RewardedAd ad = (RewardedAd) holder.adObject;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                holder.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                holder.onAdShowFailed(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                holder.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        // Links the SDK's full-screen activity class name to this holder. This happens before
        // show(), which is the call that opens that activity.
        AdViewUtils.registerActivity("com.google.android.gms.ads.AdActivity", holder);
        ((RewardedAd) holder.adObject).show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                holder.onAdRewarded();
            }
        });
        return true;
    }

    /**
     * Shows a loaded NativeAd. AdmobHelper builds the view from a layout id chosen by the holder's
     * extra data under the "admob" key. Unlike showBannerAd, this method calls no
     * holder.onAdImpression.
     */
    @Override
    public boolean loadBanner(Activity activity, ViewGroup container, final MediationAdManager.AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof NativeAd)) {
            return false;
        }
        return AdViewUtils.showInContainer(AdmobHelper.createNativeAdView(container.getContext(), holder,
                AdViewUtils.getLayoutId(holder.getExtra(), "admob")), container, holder);
    }

    /**
     * Creates a banner-style AdView for ad unit source, with its size derived from sceneId by
     * AdmobHelper, and starts the load. On success the AdView itself, not a separate ad object, is
     * passed to listener.onAdLoaded.
     */
    @Override
    public boolean showAdWithScene(Activity activity, String source, final String sceneId, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(source) || TextUtils.isEmpty(sceneId) || listener == null) {
            return false;
        }
        try {
            // Built with the application context, so the view is not tied to the activity that was
            // null-checked.
            final AdView adView = new AdView(MediationManager.getApplication());
            adView.setAdUnitId(source);
            adView.setAdSize(AdmobHelper.getAdSize(MediationManager.getApplication(), sceneId));
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    listener.onAdLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    listener.onAdLoaded(adView);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Shows an AppOpenAd loaded by showRewardedVideo, using the same callback wiring and activity
     * registration as loadInterstitial but with no reward listener.
     */
    @Override
    public boolean loadRewarded(Activity activity, MediationAdManager.AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof AppOpenAd)) {
            return false;
        }
        AppOpenAd ad = (AppOpenAd) holder.adObject;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                holder.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                holder.onAdShowFailed(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                holder.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        });
        // Registered before show() so the holder is already linked when the full-screen activity
        // opens.
        AdViewUtils.registerActivity("com.google.android.gms.ads.AdActivity", holder);
        ((AppOpenAd) holder.adObject).show(activity);
        return true;
    }

    /**
     * Shows an InterstitialAd loaded by showNative, wiring full-screen events to holder before
     * show() is called.
     */
    @Override
    public boolean loadSplash(Activity activity, MediationAdManager.AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof InterstitialAd)) {
            return false;
        }
        InterstitialAd ad = (InterstitialAd) holder.adObject;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                holder.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                holder.onAdShowFailed(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                holder.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        });
        AdViewUtils.registerActivity("com.google.android.gms.ads.AdActivity", holder);
        ((InterstitialAd) holder.adObject).show(activity);
        return true;
    }

    /**
     * The same "admob" key selects the native layout in loadBanner.
     */
    @Override
    public String getNetworkName() {
        return "admob";
    }

    /**
     * Availability is decided by AdShowHelper, which receives this adapter along with the object.
     */
    @Override
    public boolean isAdAvailable(Object object) {
        return AdShowHelper.isAdAvailable(this, object);
    }
}
