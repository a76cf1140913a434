/*
 * Adapts the Mintegral SDK to the AdNetwork interface. Each request method builds a fresh SDK
 * handler or view from a key that holds the placement and unit ids. It installs a listener that
 * forwards load, show, click, reward and close events to the caller's AdListener2, and passes the
 * handler, banner view or native wrapper to onAdLoaded. The matching display method later finds
 * that object in the AdHolder's adObject and acts on it by type. No per-request state lives in the
 * adapter, so requests do not block one another; setAdListener releases banner and native
 * resources.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.mediation.R;
import cm.mediation.component.MintegralSplashAdActivity;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListenerPlus;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import app.stats.DisplayUtil;
import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ad.network.AdViewUtils;
import ad.network.MintegralUtils;
import ads.mediation.plan.MediationAdManager;

import java.util.List;
import java.util.Map;

public class MintegralAdapter implements AdNetwork {

    // Keys have the form "<placementId>_<unitId>"
    public final String getPlacementId(String key) {
        // An empty or null key gives an empty id instead of an exception.
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // For "123_456" this gives "123". With more underscores, as in "a_b_c", only the first
        // part "a" is returned.
        String[] array = key.split("_");
        return array[0];
    }

    public final String getAdUnitId(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // For "123_456" this gives "456". A key with no underscore splits into one element, so
        // array[1] throws ArrayIndexOutOfBoundsException; the request methods catch it and return
        // false.
        String[] array = key.split("_");
        return array[1];
    }

    @Override
    public String getNetworkName() {
        return "mintegral";
    }

    @Override
    public boolean isReady2() {
        // Readiness reflects only SDK initialization.
        return MintegralUtils.isInitialized();
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        if (ad == null) {
            return false;
        }

        // Full-screen handlers are asked directly whether their ad can still be shown.
        if (ad instanceof MBSplashHandler) {
            MBSplashHandler splashHandler = (MBSplashHandler) ad;
            return splashHandler.isReady();
        }

        if (ad instanceof MBNewInterstitialHandler) {
            MBNewInterstitialHandler newInterstitialHandler = (MBNewInterstitialHandler) ad;
            return newInterstitialHandler.isReady();
        }

        if (ad instanceof MBRewardVideoHandler) {
            MBRewardVideoHandler rewardVideoHandler = (MBRewardVideoHandler) ad;
            return rewardVideoHandler.isReady();
        }

        //banner和native暂时无法判断
        return true;
    }

    @Override
    public boolean showSplash(Activity activity, final String placementId, final AdListener2 callback) {
        if (activity == null || TextUtils.isEmpty(placementId) || callback == null) {
            return false;
        }

        try {
            // Builds a reward-video handler from the key. This handler is the object
            // loadInterstitial later finds in the holder and shows.
            final MBRewardVideoHandler rewardVideoHandler = new MBRewardVideoHandler(MediationManager.getApplication(), getPlacementId(placementId), getAdUnitId(placementId));
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                    // Loaded is reported only once the video itself is ready; onLoadSuccess is
                    // ignored.
                    callback.onAdLoaded(rewardVideoHandler);
                }

                @Override
                public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                    callback.onAdFailedToLoad(-1, s);
                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    callback.onAdImpression();
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String s) {
                    callback.onAdFailedToShow(-1, s);
                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    // The reward is granted only for a complete view, and it is sent before
                    // onAdClosed so the caller learns of it first.
                    if (rewardInfo != null && rewardInfo.isCompleteView()) {
                        callback.onAdRewarded();
                    }
                    callback.onAdClosed();
                }

                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                    callback.onAdClicked();
                }
            });

            rewardVideoHandler.setRewardPlus(true);
            rewardVideoHandler.playVideoMute(1);
            // load() only starts the request; the outcome comes through the listener. A true
            // return means the request was issued, while errors thrown while building it, such as
            // from a malformed key, yield false.
            rewardVideoHandler.load();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public boolean loadSplash(Activity activity, MediationAdManager.AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        Object ad = adHolder.adObject;
        if (!(ad instanceof MBNewInterstitialHandler)) {
            return false;
        }

        // Shows the new-interstitial handler created by showNative. Any other object in the holder
        // is refused.
        MBNewInterstitialHandler newInterstitialHandler = (MBNewInterstitialHandler) ad;
        newInterstitialHandler.show();
        return true;
    }

    @Override
    public boolean loadInterstitial(Activity activity, MediationAdManager.AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        Object ad = adHolder.adObject;
        if (!(ad instanceof MBRewardVideoHandler)) {
            return false;
        }

        // Shows the reward-video handler created by showSplash.
        MBRewardVideoHandler rewardVideoHandler = (MBRewardVideoHandler) ad;
        rewardVideoHandler.show();
        return true;
    }

    @Override
    public boolean showRewardedVideo(Activity activity, final String placementId, final AdListener2 callback) {
        if (activity == null || TextUtils.isEmpty(placementId) || callback == null) {
            return false;
        }

        try {
            // Builds a splash handler with a logo strip inflated from splash_logo. The strip is as
            // wide as the screen and 130 dp high.
            final MBSplashHandler splashHandler = new MBSplashHandler(getPlacementId(placementId), getAdUnitId(placementId));
            splashHandler.setLogoView(LayoutInflater.from(MediationManager.getApplication()).inflate(R.layout.splash_logo, null, false),
                    DisplayUtil.getScreenWidth(MediationManager.getApplication()), DisplayUtil.dp2px(MediationManager.getApplication(), 130.0F));
            splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
                    callback.onAdLoaded(splashHandler);
                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s, int reqType) {
                    // The reqType value is forwarded as the error code.
                    callback.onAdFailedToLoad(reqType, s);
                }

                @Override
                public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean supported) {

                }
            });
            splashHandler.setSplashShowListener(new MBSplashShowListener() {
                @Override
                public void onShowSuccessed(MBridgeIds mBridgeIds) {
                    callback.onAdImpression();
                }

                @Override
                public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                    // The hosting splash activity is closed before the caller hears of the
                    // failure. onDismiss does the same before onAdClosed.
                    MintegralSplashAdActivity.finishSplashAd();
                    callback.onAdFailedToShow(-1, s);
                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    callback.onAdClicked();
                }

                @Override
                public void onDismiss(MBridgeIds mBridgeIds, int type) {
                    MintegralSplashAdActivity.finishSplashAd();
                    callback.onAdClosed();
                }

                @Override
                public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {

                }

                @Override
                public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

                }
            });

            // preLoad only fetches the ad; display happens later in loadRewarded through the
            // splash activity.
            splashHandler.preLoad();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public boolean loadRewarded(Activity activity, MediationAdManager.AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        Object splashAd = adHolder.adObject;
        if (!(splashAd instanceof MBSplashHandler)) {
            return false;
        }

        // Display is handed to MintegralSplashAdActivity together with the holder. true means the
        // start was requested, not that the ad showed.
        MintegralSplashAdActivity.startSplashAd(adHolder);
        return true;
    }

    @Override
    public boolean showNative(Activity activity, final String placementId, final AdListener2 callback) {
        if (activity == null || TextUtils.isEmpty(placementId) || callback == null) {
            return false;
        }

        try {
            // Builds a new-interstitial handler, which loadSplash later shows.
            final MBNewInterstitialHandler mNewInterstitialHandler = new MBNewInterstitialHandler(MediationManager.getApplication(), getPlacementId(placementId), getAdUnitId(placementId));
            mNewInterstitialHandler.setInterstitialVideoListener(new NewInterstitialListener() {
                @Override
                public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                    // Loaded is reported only once resources are loaded; onLoadCampaignSuccess is
                    // ignored.
                    callback.onAdLoaded(mNewInterstitialHandler);
                }

                @Override
                public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
                    callback.onAdFailedToLoad(-1, s);
                }

                @Override
                public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    callback.onAdImpression();
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String s) {
                    callback.onAdFailedToShow(-1, s);
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    // Same rule as the reward-video listener: a complete view earns onAdRewarded
                    // before onAdClosed.
                    if (rewardInfo != null && rewardInfo.isCompleteView()) {
                        callback.onAdRewarded();
                    }
                    callback.onAdClosed();
                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    callback.onAdClicked();
                }

                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

                }
            });
            mNewInterstitialHandler.playVideoMute(1);
            mNewInterstitialHandler.load();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public boolean showBannerAd(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        if (activity == null || viewGroup == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        Object ad = adHolder.adObject;
        // Expects the banner view that showAdWithScene passed to onAdLoaded.
        if (!(ad instanceof MBBannerView)) {
            return false;
        }

        MBBannerView adView = (MBBannerView) ad;

        if (!AdViewUtils.addAdView(adView, viewGroup, adHolder)) {
            return false;
        }

        // The impression is reported only after the view was added to the container.
        adHolder.onAdImpression();

        return true;
    }

    @Override
    public boolean loadBanner(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        if (activity == null || viewGroup == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }

        Object ad = adHolder.adObject;
        // Only native wrappers produced by showInterstitialAd are rendered here; any other object
        // returns false.
        if (ad instanceof MintegralNativeAd) {
            // The view is built from a style that AdViewUtils picks using the holder's extra data
            // and the network name. A null view aborts rendering.
            View adView = MintegralUtils.createNativeAdView(MediationManager.getApplication(), adHolder, AdViewUtils.getNativeStyle(adHolder.getExtra(), "mintegral"));
            if (adView == null) {
                return false;
            }

            final MediationAdManager.AdHolder holder = adHolder;
            // The media view may be absent from the layout. When present, its video starts muted
            // and its clicks go to the holder rather than to an AdListener2.
            MBMediaView mBMediaView = (MBMediaView) adView.findViewById(R.id.native_media_view);
            if (mBMediaView != null) {
                mBMediaView.setVideoSoundOnOff(false);
                mBMediaView.setOnMediaViewListener(new OnMBMediaViewListenerPlus() {
                    @Override
                    public void onEnterFullscreen() {

                    }

                    @Override
                    public void onExitFullscreen() {

                    }

                    @Override
                    public void onStartRedirection(Campaign campaign, String s) {

                    }

                    @Override
                    public void onFinishRedirection(Campaign campaign, String s) {

                    }

                    @Override
                    public void onRedirectionFailed(Campaign campaign, String s) {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoAdClicked(Campaign campaign) {
                        holder.onAdClicked();
                    }
                });
            }

            // No impression is reported here; native impressions come from onLoggingImpression in
            // the native listener.
            if (!AdViewUtils.addAdView(adView, viewGroup, adHolder)) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setAdListener(MediationAdManager.AdHolder adHolder) {
        if (adHolder == null || !adHolder.isReady()) {
            return false;
        }

        Object object = adHolder.adObject;

        // Only banner views and native handlers are released. Reward-video, interstitial and
        // splash handlers fall through and return false.
        if (object instanceof MBBannerView) {
            MBBannerView bannerView = (MBBannerView) object;
            bannerView.release();
            return true;
        }

        if (object instanceof MintegralNativeAd) {
            MintegralNativeAd mintegralNativeAd = (MintegralNativeAd) object;
            mintegralNativeAd.nativeHandler.release();
            return true;
        }

        return false;
    }

    @Override
    public boolean showAdWithScene(Activity activity, final String placementId, final String bannerId, final AdListener2 callback) {
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(bannerId) || callback == null) {
            return false;
        }

        try {
            // The banner is built on the application context, sized from bannerId, and allowed to
            // show a close button.
            final MBBannerView banner = new MBBannerView(MediationManager.getApplication());
            banner.init(MintegralUtils.getBannerSize(MediationManager.getApplication(), bannerId), getPlacementId(placementId), getAdUnitId(placementId));
            banner.setAllowShowCloseBtn(true);
            banner.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                    // The view itself is the loaded ad that showBannerAd and setAdListener later
                    // recognise by type.
                    callback.onAdLoaded(banner);
                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                    callback.onAdFailedToLoad(-1, s);
                }

                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    callback.onAdClicked();
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {

                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onCloseBanner(MBridgeIds mBridgeIds) {

                }
            });

            banner.load();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String s, AdListener2 adListener2) {
        if (activity == null || TextUtils.isEmpty(s) || adListener2 == null) {
            return false;
        }

        final AdListener2 callback = adListener2;
        try {
            // Requests a single native ad with video support, using the ids taken from the key.
            Map<String, Object> properties = MBNativeHandler.getNativeProperties(getPlacementId(s), getAdUnitId(s));
            properties.put("ad_num", 1);
            properties.put("videoSupport", true);

            final MBNativeHandler nativeHandler = new MBNativeHandler(properties, MediationManager.getApplication());
            nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
                @Override
                public void onAdLoadError(String message) {
                    callback.onAdFailedToLoad(-1, message);
                }

                @Override
                public void onAdLoaded(List<Campaign> resultList, int templateType) {
                    // An empty or missing result sends neither a load nor a failure callback, so
                    // the caller hears nothing back for this request.
                    if (resultList == null || resultList.isEmpty()) {
                        return;
                    }

                    // Only the first campaign is used. It is paired with its handler so that
                    // setAdListener can release the handler later.
                    MintegralNativeAd nativeAd = new MintegralNativeAd(nativeHandler, resultList.get(0));
                    callback.onAdLoaded(nativeAd);
                }

                @Override
                public void onAdFramesLoaded(List<Frame> list) {

                }

                @Override
                public void onAdClick(Campaign campaign) {
                    callback.onAdClicked();
                }

                @Override
                public void onLoggingImpression(int adSourceType) {
                    callback.onAdImpression();
                }
            });

            nativeHandler.load();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Pairs a native handler with the campaign it loaded. loadBanner and setAdListener recognise
     * native ads by this type.
     */
    public class MintegralNativeAd {
        public MBNativeHandler nativeHandler = null;
        public Campaign campaign = null;

        public MintegralNativeAd(MBNativeHandler mBNativeHandler, Campaign mCampaign) {
            this.nativeHandler = mBNativeHandler;
            this.campaign = mCampaign;
        }
    }
}
