/*
 * Connects the Vungle SDK to AdNetwork, tracking full-screen ads by placement id. showSplash and
 * showNative call Vungle.loadAd with a VungleLoadListener, which reports the id as the loaded ad.
 * loadInterstitial and loadSplash cast holder.adObject to that id, check Vungle.canPlayAd and play
 * it with a VunglePlayListener bound to the holder. For banners, showAdWithScene reports a
 * VungleBannerInfo holding the placement id, size and config, and showBannerAd uses that to check
 * Banners.canPlayAd and build the VungleBanner. Both nested listeners forward SDK callbacks to an
 * AdListener2 and drop them when it is null.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.VungleAdHelper;

public class VungleAdapter implements AdNetwork {


    @Override
    public boolean isReady2() {
        // Readiness depends only on the Vungle helper reporting the SDK as initialized.
        return VungleAdHelper.isInitialized();
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        return AdShowHelper.defaultIsAdAvailable(this, ad);
    }

    @Override
    public boolean setAdListener(MediationAdManager.AdHolder holder) {
        // Always returns false, so this adapter attaches no listener through this call.
        return false;
    }

    @Override
    public boolean loadInterstitial(Activity act, MediationAdManager.AdHolder holder) {
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        // adObject must hold the String placement id reported by VungleLoadListener, because it is
        // cast without an instanceof check. If canPlayAd is false, the method returns before any
        // configuration.
        if (!Vungle.canPlayAd((String) holder.adObject))
            return false;

        // Orientation value 3 and unmuted audio are applied to every full-screen play in this
        // class.
        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(3);
        adConfig.setMuted(false);
        // The holder is passed as the AdListener2, so impression, click, reward, close and errors
        // from playback reach it directly.
        Vungle.playAd((String) holder.adObject, adConfig, new VunglePlayListener(holder));

        // True means playAd was called; the outcome arrives through VunglePlayListener.
        return true;
    }


    @Override
    public boolean showInterstitialAd(Activity act, String placementId, AdListener2 listener) {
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

        if (!Vungle.canPlayAd((String) holder.adObject))
            return false;


        // Uses the same configuration and play call as loadInterstitial, including the reward
        // forwarding in VunglePlayListener.
        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(3);
        adConfig.setMuted(false);
        Vungle.playAd((String) holder.adObject, adConfig, new VunglePlayListener(holder));

        return true;
    }


    @Override
    public boolean showSplash(Activity act, String placementId, final AdListener2 listener) {

        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;


        try {
            // On success VungleLoadListener reports the placement id, which is the String that the
            // presenters cast from holder.adObject.
            Vungle.loadAd(placementId, new VungleLoadListener(listener));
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
            Vungle.loadAd(placementId, new VungleLoadListener(listener));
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
        // This identifier names Vungle to the mediation layer.
        return "vungle";
    }

    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String adSize, final AdListener2 listener) {

        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adSize) || listener == null)
            return false;


        try {
            // The size and config are captured by the callback so the loaded result can carry
            // them.
            final AdConfig.AdSize size = VungleAdHelper.getBannerSize(MediationManager.getApplication(), adSize);
            BannerAdConfig config = new BannerAdConfig();
            config.setAdSize(size);
            config.setMuted(false);

            Banners.loadBanner(placementId, config, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    // Instead of a view, the listener receives a VungleBannerInfo, because the
                    // banner view is only created later in showBannerAd.
                    listener.onAdLoaded(new VungleBannerInfo(placementId, size, config));
                }

                @Override
                public void onError(String placementId, VungleException exception) {
                    // The error code is Vungle's own exception code, passed through unchanged.
                    listener.onAdFailed(exception.getExceptionCode(), exception.getLocalizedMessage());
                }
            });
            // True means the load was requested; the result arrives through the callback.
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
        // Only a VungleBannerInfo from showAdWithScene can be shown here.
        if (!(holder.adObject instanceof VungleBannerInfo)) {
            return false;
        }
        VungleBannerInfo vbi = (VungleBannerInfo) holder.adObject;

        // The check uses the same placement id and size as the load, so a mismatch or a banner
        // that is no longer available fails before a view is created.
        if (!Banners.canPlayAd(vbi.placementId, vbi.adSize)) {
            return false;
        }

        // The view is built with the saved config, and the holder serves as its play listener.
        VungleBanner banner = Banners.getBanner(vbi.placementId, vbi.bannerConfig, new VunglePlayListener(holder));

        // If attaching the view fails, the method returns false and records no impression.
        if (!AdViewUtils.addAdToContainer(banner, container, holder)) {
            return false;
        }

        // The impression is counted when the view is attached, and may also be reported again
        // through onAdViewed in the play listener.
        holder.onAdImpression();
        return true;
    }


    /**
     * Forwards Vungle playback events to an AdListener2: onAdViewed becomes an impression,
     * onAdClick a click, onAdRewarded a reward, the three-argument onAdEnd a close and onError a
     * show failure. The creative id, onAdStart, the one-argument onAdEnd and onAdLeftApplication
     * are ignored.
     */
    public static class VunglePlayListener implements PlayAdCallback {

        /**
         * This may be null, in which case every forwarding callback returns early.
         */
        public AdListener2 adListener;

        public VunglePlayListener(AdListener2 adListener) {
            this.adListener = adListener;
        }
        @Override
        public void creativeId(String creativeId) {

        }

        @Override
        public void onAdStart(String placementId) {

        }

        @Override
        public void onAdEnd(String placementId) {

        }

        @Override
        public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
            // Close is reported whether or not the ad completed or its call to action was clicked.
            if(adListener == null) {
                return;
            }
            adListener.onAdClosed();
        }

        @Override
        public void onAdClick(String placementId) {
            if(adListener == null) {
                return;
            }
            adListener.onAdClicked();
        }

        @Override
        public void onAdLeftApplication(String id) {

        }

        @Override
        public void onAdRewarded(String id) {
            if(adListener == null) {
                return;
            }
            adListener.onAdRewarded();
        }

        @Override
        public void onAdViewed(String id) {
            if(adListener == null) {
                return;
            }
            adListener.onAdImpression();
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            if(adListener == null) {
                return;
            }
            // The exception code and message pass through as the show-failure values.
            adListener.onAdShowFailed(exception.getExceptionCode(), exception.getLocalizedMessage());
        }
    }

    /**
     * Forwards load results to an AdListener2: success reports only the placement id string, and
     * failure reports the exception's code and message.
     */
    public static class VungleLoadListener implements LoadAdCallback {

        public AdListener2 adListener;

        public VungleLoadListener(AdListener2 adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onAdLoad(String placementId) {
            if(adListener == null) {
                return;
            }
            // The placement id string is what stands for the loaded full-screen ad.
            adListener.onAdLoaded(placementId);
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            if(adListener == null) {
                return;
            }
            adListener.onAdFailed(exception.getExceptionCode(), exception.getLocalizedMessage());
        }
    }


    /**
     * Holds what showBannerAd needs to check and create the banner after loading: the placement
     * id, size and config that were used for the load.
     */
    public static class VungleBannerInfo {

        public String placementId;
        public AdConfig.AdSize adSize;
        public BannerAdConfig bannerConfig;


        public VungleBannerInfo(String placementId, AdConfig.AdSize adSize, BannerAdConfig bc) {
            this.placementId = placementId;
            this.adSize = adSize;
            this.bannerConfig = bc;
        }
    }
}
