/*
 * Connects the AppLovin SDK to the mediation AdNetwork interface with the same load-then-display
 * split as the other adapter. showSplash preloads an incentivized interstitial that
 * loadInterstitial shows. showNative loads an interstitial ad and pairs it with its dialog in an
 * InterstitialHolder that loadSplash renders. showAdWithScene loads an AppLovinAdView that
 * showBannerAd places in a container. showInterstitialAd, showRewardedVideo, loadRewarded and
 * loadBanner are handed to AdShowHelper along with this adapter.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.AppLovinHelper;

import java.util.Map;

public class AppLovinAdapter implements AdNetwork {
    @Override
    public boolean isReady2() {
        // Readiness reflects only AppLovinHelper's initialization flag.
        return AppLovinHelper.isInitialized();
    }

    @Override
    public boolean showSplash(Activity activity, String s, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(s) || listener == null) return false;
        try {
            // Creates an incentivized interstitial for zone s on the SDK instance obtained from
            // the application context, then preloads it.
            final AppLovinIncentivizedInterstitial interstitial = AppLovinIncentivizedInterstitial.create(s, AppLovinSdk.getInstance(MediationManager.getApplication()));
            AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Passes the interstitial wrapper rather than the received AppLovinAd, because
                    // loadInterstitial and isAdAvailable both work on the wrapper.
                    listener.onAdLoaded(interstitial);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    // The SDK reports only an integer code, so the message is empty.
                    listener.onAdLoadFailed(i, "");
                }
            };
            interstitial.preload(adLoadListener);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Creates the interstitial dialog and attaches its display and click listeners first, then
     * loads an ad for zone s through the ad service. Because these listeners are bound to the
     * load-time listener, impression, close and click events during a later loadSplash go to that
     * listener and not to the holder.
     */
    @Override
    public boolean showNative(Activity activity, String s, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(s) || listener == null) {
            return false;
        }
        try {
            final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MediationManager.getApplication()), MediationManager.getApplication());
            dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    listener.onAdImpression();
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    listener.onAdClosed();
                }
            });
            dialog.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    listener.onAdClicked();
                }
            });
            AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Pairs the dialog with the received ad, since showAndRender in loadSplash
                    // needs both.
                    InterstitialHolder holder = new InterstitialHolder(dialog, appLovinAd);
                    listener.onAdLoaded(holder);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    listener.onAdLoadFailed(i, "");
                }
            };
            AppLovinSdk.getInstance(MediationManager.getApplication()).getAdService().loadNextAdForZoneId(s, appLovinAdLoadListener);
            return true;
        } catch (Exception ignored) {

        }

        return false;
    }

    /**
     * Places a loaded AppLovinAdView in the container and reports the impression only when
     * showInContainer succeeds, since the view's own adDisplayed callback does nothing.
     */
    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, MediationAdManager.AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof AppLovinAdView)) {
            return false;
        }
        AppLovinAdView view = (AppLovinAdView) holder.adObject;
        if (AdViewUtils.showInContainer(view, container, holder)) {
            holder.onAdImpression();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setAdListener(MediationAdManager.AdHolder holder) {
        // Always returns false; no AppLovin ad is released here.
        return false;
    }

    /**
     * Shows the incentivized interstitial preloaded by showSplash. Besides the holder checks, it
     * returns false when the SDK reports that the ad is not ready to display.
     */
    @Override
    public boolean loadInterstitial(Activity activity, MediationAdManager.AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof AppLovinIncentivizedInterstitial)) {
            return false;
        }
        AppLovinIncentivizedInterstitial ad = (AppLovinIncentivizedInterstitial) holder.adObject;
        if (!ad.isAdReadyToDisplay()) {
            return false;
        }
        AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                holder.onAdImpression();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                holder.onAdClosed();
            }
        };
        // The reward is granted only once both the reward is verified and playback has ended.
        final boolean[] receivedReward = {false};
        // One-element arrays let the anonymous listeners update shared flags. Either event may
        // arrive first, so each listener checks the other flag. For example, if the reward is
        // verified first, nothing is granted yet; a later playback end with b true then grants it.
        final boolean[] playbackEnded = {false};

        AppLovinAdRewardListener rewardListener1 = new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                receivedReward[0] = true;
                if (playbackEnded[0]) {
                    holder.onAdRewarded();
                }
            }

            // Over-quota, rejected and failed-validation outcomes send nothing to the holder, so
            // the user gets no reward and no failure signal.
            @Override
            public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

            }

            @Override
            public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

            }

            @Override
            public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

            }
        };
        AppLovinAdVideoPlaybackListener playbackListener1 = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                // b is the SDK's fully-watched flag, and v is ignored. A video that is not fully
                // watched leaves playbackEnded false, so no reward is granted even after
                // verification.
                playbackEnded[0] = b;
                if (b && receivedReward[0]) {
                    holder.onAdRewarded();
                }
            }
        };
        // Clicks are forwarded to holder. The ad is then shown with the application context rather
        // than the activity, with all four listeners attached.
        AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                holder.onAdClicked();
            }
        };
        ((AppLovinIncentivizedInterstitial) holder.adObject).show(MediationManager.getApplication(),
                rewardListener1, playbackListener1, displayListener, clickListener);
        return true;
    }

    /**
     * Creates and loads an AppLovinAdView sized from sceneId. The width fills the parent only when
     * sceneId equals "banner", ignoring case; otherwise both dimensions are converted from dp to
     * pixels. For example, a 50 dp height at density 2.0 becomes 100 px.
     */
    @Override
    public boolean showAdWithScene(Activity activity, String source, String sceneId, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(source) || TextUtils.isEmpty(sceneId) || listener == null) {
            return false;
        }
        try {
            final AppLovinAdSize appLovinAdSize = AppLovinHelper.getMaxAdSize(MediationManager.getApplication(), sceneId);
            AppLovinAdView adView = new AppLovinAdView(appLovinAdSize, source, MediationManager.getApplication());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sceneId.equalsIgnoreCase("banner") ? FrameLayout.LayoutParams.MATCH_PARENT : AppLovinSdkUtils.dpToPx(MediationManager.getApplication(), appLovinAdSize.getWidth()),
                    AppLovinSdkUtils.dpToPx(MediationManager.getApplication(), appLovinAdSize.getHeight()));
            adView.setLayoutParams(params);
            adView.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Hands over the view itself, which is what showBannerAd expects in
                    // holder.adObject.
                    listener.onAdLoaded(adView);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    listener.onAdLoadFailed(i, "");
                }
            });
            adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    listener.onAdClosed();
                }
            });
            adView.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    listener.onAdClicked();
                }
            });
            adView.loadNextAd();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * A null object is never available, and an incentivized interstitial is available only while
     * the SDK says it is ready. Every other non-null object, including an InterstitialHolder or an
     * AppLovinAdView, counts as available.
     */
    @Override
    public boolean isAdAvailable(Object object) {
        if (object == null) return false;
        if (object instanceof AppLovinIncentivizedInterstitial) {
            AppLovinIncentivizedInterstitial ad = (AppLovinIncentivizedInterstitial) object;
            return ad.isAdReadyToDisplay();
        }
        return true;
    }

    /**
     * Renders the ad paired with its dialog by showNative; display and click events go to the
     * listeners attached at load time.
     */
    @Override
    public boolean loadSplash(Activity activity, MediationAdManager.AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        if (!(holder.adObject instanceof InterstitialHolder)) {
            return false;
        }
        InterstitialHolder interstitialHolder = (InterstitialHolder) holder.adObject;
        interstitialHolder.dialog.showAndRender(interstitialHolder.ad);
        return true;
    }

    @Override
    public boolean loadBanner(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        // Banner handling is left to AdShowHelper for this network.
        return AdShowHelper.loadBanner(this, activity, viewGroup, adHolder);
    }

    @Override
    public String getNetworkName() {
        // Name under which this adapter identifies the AppLovin network.
        return "applovin";
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String adUnit, final AdListener2 listener) {
        // Interstitial loading is left to AdShowHelper for this network.
        return AdShowHelper.showInterstitial(this, activity, adUnit, listener);
    }

    @Override
    public boolean loadRewarded(Activity activity, MediationAdManager.AdHolder holder) {
        // Rewarded display is left to AdShowHelper.
        return AdShowHelper.loadRewarded(this, activity, holder);
    }

    @Override
    public boolean showRewardedVideo(Activity activity, String adUnit, final AdListener2 listener) {
        // Rewarded loading is left to AdShowHelper.
        return AdShowHelper.showRewarded(this, activity, adUnit, listener);
    }

    /**
     * Holds an interstitial dialog together with the ad loaded for it. showNative creates it, and
     * loadSplash reads both fields to call showAndRender.
     */
    public static class InterstitialHolder {
        public AppLovinInterstitialAdDialog dialog;
        public AppLovinAd ad;

        public InterstitialHolder(AppLovinInterstitialAdDialog dialog, AppLovinAd ad) {
            this.dialog = dialog;
            this.ad = ad;
        }
    }
}
