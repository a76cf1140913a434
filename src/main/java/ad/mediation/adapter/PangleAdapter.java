/*
 * Connects the Pangle SDK to the mediation AdNetwork contract in two phases. The
 * showInterstitialAd, showRewardedVideo, showSplash, showNative and showAdWithScene methods start
 * an asynchronous SDK load for a placement and pass the loaded SDK ad object to an AdListener2.
 * The loadInterstitial, loadSplash, loadBanner, loadRewarded and showBannerAd methods take an
 * AdHolder whose adObject holds such an ad, forward its interaction events to the holder and
 * present it. Each presenter accepts one SDK class: PAGRewardedAd from showSplash,
 * PAGInterstitialAd from showNative, PAGNativeAd from showInterstitialAd, PAGAppOpenAd from
 * showRewardedVideo and PAGBannerAd from showAdWithScene. The class has no fields, so all per-ad
 * state lives in the AdHolder.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cm.mediation.R;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.PangleAdHelper;

import java.util.ArrayList;
import java.util.List;

public class PangleAdapter implements AdNetwork {


    @Override
    public boolean isReady2() {
        // Readiness depends only on whether the Pangle helper reports the SDK as initialized; no
        // per-placement check is made here.
        return PangleAdHelper.isInitialized();
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        // Availability uses the shared AdShowHelper default rather than any Pangle-specific test.
        return AdShowHelper.defaultIsAdAvailable(this, ad);
    }

    @Override
    public boolean setAdListener(final MediationAdManager.AdHolder holder) {
        // Always returns false; Pangle listeners are attached inside each presenter method just
        // before the ad is shown.
        return false;
    }


    @Override
    public boolean loadInterstitial(Activity act, MediationAdManager.AdHolder holder) {
        // A missing activity or holder, or a holder that does not report isReadyCached, is
        // rejected before any SDK call.
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        // Only a PAGRewardedAd, the type that showSplash loads, is shown here; any other adObject,
        // including null, fails the instanceof test and returns false.
        if (!(holder.adObject instanceof PAGRewardedAd)) {
            return false;
        }

        ((PAGRewardedAd) holder.adObject).setAdInteractionListener(new PAGRewardedAdInteractionListener() {

            @Override
            public void onAdShowed() {
                // Each SDK event maps to exactly one holder callback, and the listener is
                // installed before show(act) so the holder receives every event from the start.
                holder.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                holder.onAdClosed();
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                holder.onAdRewarded();
            }

            @Override
            public void onUserEarnedRewardFail(int i, String s) {
                // A reward failure reaches the holder as a show failure, with the SDK code and
                // message passed on unchanged.
                holder.onAdShowFailed(i, s);
            }
        });
        ((PAGRewardedAd) holder.adObject).show(act);
        // True only means show was invoked; impression, close and reward arrive later through the
        // listener.
        return true;
    }


    @Override
    public boolean showInterstitialAd(Activity act, String placementId, final AdListener2 listener) {

        // Every loader requires an activity, a non-empty placement id and a listener; otherwise it
        // returns false and no callback ever fires.
        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {

            // Requests a PAGNativeAd, which is the type loadBanner later accepts from
            // holder.adObject.
            PAGNativeRequest request = new PAGNativeRequest();
            PAGNativeAd.loadAd(placementId, request, new PAGNativeAdLoadListener() {
                @Override
                public void onError(int i, String msg) {
                    listener.onAdFailed(i, msg);

                }

                @Override
                public void onAdLoaded(PAGNativeAd pagInterstitialAd) {
                    // The SDK ad object itself is handed to the listener without being wrapped.
                    listener.onAdLoaded(pagInterstitialAd);
                }

            });
            // Returns as soon as the request is issued, and later failures reach
            // listener.onAdFailed instead of this return value.
            return true;
        } catch (Exception e) {
            // An exception thrown while issuing the request becomes false, and no listener
            // callback follows.
            return false;
        }
    }


    @Override
    public boolean showRewardedVideo(Activity act, String placementId, final AdListener2 listener) {

        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {

            PAGAppOpenRequest request = new PAGAppOpenRequest();
            // This is the only request in the file that sets a timeout; every other request uses
            // the SDK default.
            request.setTimeout(30000);
            PAGAppOpenAd.loadAd(placementId, request, new PAGAppOpenAdLoadListener() {
                @Override
                public void onError(int i, String msg) {
                    listener.onAdFailed(i, msg);
                }

                @Override
                public void onAdLoaded(PAGAppOpenAd pagRewardedAd) {
                    listener.onAdLoaded(pagRewardedAd);
                }

            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public boolean showSplash(Activity act, String placementId, final AdListener2 listener) {

        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {

            // Loads the PAGRewardedAd that loadInterstitial presents.
            PAGRewardedAd.loadAd(placementId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
                @Override
                public void onError(int i, String msg) {
                    listener.onAdFailed(i, msg);
                }

                @Override
                public void onAdLoaded(PAGRewardedAd rewardedAd) {
                    listener.onAdLoaded(rewardedAd);
                }

            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public boolean loadSplash(Activity act, MediationAdManager.AdHolder holder) {
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        // Accepts only the PAGInterstitialAd that showNative loads.
        if (!(holder.adObject instanceof PAGInterstitialAd)) {
            return false;
        }


        ((PAGInterstitialAd) holder.adObject).setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            // This listener has no reward or failure callbacks, so only impression, click and
            // dismiss reach the holder.
            @Override
            public void onAdShowed() {
                holder.onAdImpression();

            }

            @Override
            public void onAdClicked() {
                holder.onAdClicked();

            }

            @Override
            public void onAdDismissed() {
                holder.onAdClosed();
            }
        });
        ((PAGInterstitialAd) holder.adObject).show(act);
        return true;
    }

    @Override
    public boolean showNative(Activity act, String placementId, final AdListener2 listener) {


        if (act == null || TextUtils.isEmpty(placementId) || listener == null)
            return false;

        try {

            PAGInterstitialRequest request = new PAGInterstitialRequest();
            // Loads the PAGInterstitialAd that loadSplash presents.
            PAGInterstitialAd.loadAd(placementId, request, new PAGInterstitialAdLoadListener() {
                @Override
                public void onError(int i, String msg) {
                    listener.onAdFailed(i, msg);

                }

                @Override
                public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                    listener.onAdLoaded(pagInterstitialAd);
                }

            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadBanner(Activity act, final ViewGroup container, final MediationAdManager.AdHolder holder) {


        // The banner path also requires a container to hold the inflated native view.
        if (act == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        // Only the PAGNativeAd that showInterstitialAd loads can be rendered here.
        if (!(holder.adObject instanceof PAGNativeAd)) {
            return false;
        }


        // 加载原生广告
        View nativeView = PangleAdHelper.inflateNativeAd(MediationManager.getApplication(), holder, AdViewUtils.getIntValue(holder.getExtra(), "pangle"));
        // The layout variant is the int that AdViewUtils reads from the holder's extra under the
        // key "pangle", the same string getNetworkName returns. If inflation yields null, the
        // method fails before anything is registered.
        if (nativeView == null) {
            return false;
        }
        // These views are looked up by fixed ids, so the inflated layout must define all four;
        // otherwise the nulls returned are put into the lists below.
        ImageView adImg = nativeView.findViewById(R.id.viewIdFour);
        TextView adTitle = nativeView.findViewById(R.id.viewIdSix);
        TextView adDesc = nativeView.findViewById(R.id.viewIdOne);
        Button adButton = nativeView.findViewById(R.id.viewIdThree);
        // Image, title and description form the general click area, and the button list holds the
        // call-to-action view for registration.
        List<View> imgHits = new ArrayList<>();
        imgHits.add(adImg);
        imgHits.add(adTitle);
        imgHits.add(adDesc);
        List<View> btnViews = new ArrayList<>();
        btnViews.add(adButton);

        // 设置广告交互监听

        ((PAGNativeAd) holder.adObject).registerViewForInteraction((ViewGroup) nativeView, imgHits, btnViews, null, new PAGNativeAdInteractionListener() {

            @Override
            public void onAdShowed() {
                holder.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                holder.onAdClosed();
            }

        });

        // Interaction is registered before the view is attached, so if adding it to the container
        // fails the method returns false with the listener already in place.
        return AdViewUtils.addAdToContainer(nativeView, container, holder);
    }


    @Override
    public boolean loadRewarded(Activity act, MediationAdManager.AdHolder holder) {
        if (act == null || holder == null || !holder.isReadyCached()) {
            return false;
        }
        // Accepts only the PAGAppOpenAd that showRewardedVideo loads with its 30000 timeout.
        if (!(holder.adObject instanceof PAGAppOpenAd)) {
            return false;
        }

        ((PAGAppOpenAd) holder.adObject).setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdShowed() {
                holder.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                holder.onAdClosed();
            }
        });
        ((PAGAppOpenAd) holder.adObject).show(act);
        return true;
    }

    @Override
    public String getNetworkName() {
        // This identifier is also the extra key that loadBanner reads to choose the native layout.
        return "pangle";
    }

    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String adSize, final AdListener2 listener) {

        // Banner loading additionally needs a non-empty size string.
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adSize) || listener == null)
            return false;

        try {
            // PangleAdHelper turns the adSize string into the size carried by the banner request.
            PAGBannerRequest pagBannerRequest = new PAGBannerRequest(PangleAdHelper.getBannerSize(MediationManager.getApplication(), adSize));
            PAGBannerAd.loadAd(placementId, pagBannerRequest, new PAGBannerAdLoadListener() {

                @Override
                public void onAdLoaded(PAGBannerAd ad) {
                    // The loaded PAGBannerAd is what showBannerAd later expects in
                    // holder.adObject.
                    listener.onAdLoaded(ad);
                }

                @Override
                public void onError(int code, String message) {
                    listener.onAdFailed(code, message);
                }
            });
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
        // Only a PAGBannerAd from showAdWithScene is attached here.
        if (!(holder.adObject instanceof PAGBannerAd)) {
            return false;
        }


        // 设置广告交互监听
        ((PAGBannerAd) holder.adObject).setAdInteractionListener(new PAGBannerAdInteractionListener() {
            // The SDK show callback is left empty; the impression is instead reported once below,
            // after the banner view is attached.
            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdClicked() {
                holder.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                holder.onAdClosed();
            }
        });

        // If the banner view cannot be added to the container, the method returns false and
        // records no impression, although the listener is already set.
        if (!AdViewUtils.addAdToContainer(((PAGBannerAd) holder.adObject).getBannerView(), container, holder)) {
            return false;
        }

        // The impression is counted at the moment the view is attached, not when the SDK signals
        // display.
        holder.onAdImpression();
        return true;
    }

}
