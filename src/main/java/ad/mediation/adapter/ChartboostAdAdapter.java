/*
 * Bridges the Chartboost SDK to the mediation AdNetwork interface; full-screen ads are identified
 * by their location string rather than by an ad object. Request methods store the caller's
 * AdListener2 in the listeners map under the location, install the shared delegate, and ask the
 * SDK to cache an interstitial or a rewarded video. The delegate then looks up the listener by
 * location to report loads, clicks, impressions, rewards, closes and failures. The loaded ad
 * handed to the listener is the location itself, which display methods check with hasInterstitial
 * or hasRewardedVideo before showing. Banners follow a separate path with a ChartboostBanner
 * object and its own listener.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.chartboost.sdk.Model.CBError;

import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager.AdHolder;
import ad.network.AdViewUtils;
import ad.network.ChartboostUtils;
import ads.mediation.MediationManager;

import java.util.HashMap;
import java.util.Map;

public class ChartboostAdAdapter implements AdNetwork {
    // pending listeners keyed by Chartboost location
    public Map<String, AdListener2> listeners = new HashMap<>();

    /**
     * A single delegate instance serves every location. Each callback ignores an empty location or
     * one with no registered listener, so events for locations not requested through this adapter
     * are dropped.
     */
    public ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // The location string is reported as the loaded ad object, and loadSplash later takes
            // it back from the holder.
            listener.onAdLoaded(s);
        }

        @Override
        public void didCacheRewardedVideo(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // As with interstitials, the location string is the loaded ad object, and
            // loadInterstitial later reads it from the holder.
            listener.onAdLoaded(s);
        }

        @Override
        public void didClickInterstitial(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            listener.onAdClicked();
        }

        @Override
        public void didClickRewardedVideo(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            listener.onAdClicked();
        }

        @Override
        public void didCloseInterstitial(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            listener.onAdClosed();
            // The listener is notified before it is removed, so it still receives onAdClosed for
            // the close.
            listeners.remove(s);
        }

        @Override
        public void didCloseRewardedVideo(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // As with interstitials, closing is reported as onAdClosed and ends the entry for
            // that location.
            listener.onAdClosed();
            listeners.remove(s);
        }

        @Override
        public void didCompleteRewardedVideo(String s, int i) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // The reward amount supplied by the SDK is not forwarded; the listener only learns
            // that the video was completed.
            listener.onAdRewarded();
        }

        @Override
        public void didDisplayInterstitial(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // Display is reported as an impression, because no separate open event exists in this
            // mapping.
            listener.onAdImpression();
        }

        @Override
        public void didDisplayRewardedVideo(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            listener.onAdImpression();
        }

        @Override
        public void didFailToLoadInterstitial(String s, CBError.CBImpressionError cbImpressionError) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            // No numeric code is available here, so -1 is sent with the error enum's constant name
            // as the message. The entry is then removed so that the location can be requested
            // again.
            listener.onAdFailed(-1, cbImpressionError.name());
            listeners.remove(s);
        }

        @Override
        public void didFailToLoadRewardedVideo(String s, CBError.CBImpressionError cbImpressionError) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            AdListener2 listener = listeners.get(s);
            if (listener == null) {
                return;
            }
            listener.onAdFailed(-1, cbImpressionError.name());
            listeners.remove(s);
        }
    };


    @Override
    public String getNetworkName() {
        return "chartboost";
    }

    @Override
    public boolean isReady2() {
        return ChartboostUtils.isInitialized();
    }

    @Override
    public boolean showSplash(Activity activity, String placementId, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || listener == null) {
            return false;
        }
        try {
            // A second request for a location that still has a listener is refused with false, so
            // the first listener is never replaced.
            if (listeners.containsKey(placementId)) {
                return false;
            }
            listeners.put(placementId, listener);
            // The delegate is set on every request, and it is the same instance each time.
            Chartboost.setDelegate(delegate);
            // The rewarded_video format loads here and caches a rewarded video, which
            // loadInterstitial checks with hasRewardedVideo.
            Chartboost.cacheRewardedVideo(placementId);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean loadInterstitial(Activity activity, final AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        if (!(adHolder.adObject instanceof String)) {
            return false;
        }
        // The ad is shown only if the SDK still has a rewarded video cached for the location;
        // otherwise the method returns false.
        if (!Chartboost.hasRewardedVideo((String)adHolder.adObject)) {
            return false;
        }
        Chartboost.showRewardedVideo((String)adHolder.adObject);
        return true;
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String placementId, AdListener2 listener) {
        // Interstitial requests are delegated to AdShowHelper, which receives this adapter as the
        // network.
        return AdShowHelper.showInterstitialAd(this, activity, placementId, listener);
    }

    @Override
    public boolean loadSplash(Activity activity, final AdHolder adHolder) {
        if (activity == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        if (!(adHolder.adObject instanceof String)) {
            return false;
        }
        // This method requires an interstitial cached for the location, which is the kind that
        // showNative requests.
        if (!Chartboost.hasInterstitial((String)adHolder.adObject)) {
            return false;
        }
        Chartboost.showInterstitial((String)adHolder.adObject);
        return true;
    }

    @Override
    public boolean showRewardedVideo(Activity activity, String placementId, AdListener2 listener) {
        return AdShowHelper.showRewardedVideo(this, activity, placementId, listener);
    }

    @Override
    public boolean showAdWithScene(Activity activity, String placementId, String scene, final AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(scene) || listener == null) {
            return false;
        }
        try {
            // The banner is built with the application context and a size derived from the scene,
            // then placed inside a new FrameLayout before caching.
            final ChartboostBanner banner = new ChartboostBanner(MediationManager.getApplication(), placementId, ChartboostUtils.getBannerSize(MediationManager.getApplication(), scene), null);
            FrameLayout container = new FrameLayout(MediationManager.getApplication());
            container.addView(banner);
            banner.setListener(new ChartboostBannerListener() {
                @Override
                public void onAdCached(ChartboostCacheEvent chartboostCacheEvent, ChartboostCacheError chartboostCacheError) {
                    // A cache error is forwarded with its own numeric code and name. On success,
                    // the banner itself is handed to the listener as the ad object.
                    if (chartboostCacheError != null) {
                        listener.onAdFailed(chartboostCacheError.code.getErrorCode(), chartboostCacheError.code.name());
                    } else {
                        listener.onAdLoaded(banner);
                    }
                }

                // Shown events are ignored because showBannerAd reports the impression itself.
                @Override
                public void onAdShown(ChartboostShowEvent chartboostShowEvent, ChartboostShowError chartboostShowError) {

                }

                @Override
                public void onAdClicked(ChartboostClickEvent chartboostClickEvent, ChartboostClickError chartboostClickError) {
                    // A click that carries an error is reported as a failure to show rather than
                    // as a click.
                    if (chartboostClickError != null) {
                        listener.onAdFailedToShow(chartboostClickError.code.getErrorCode(), chartboostClickError.code.name());
                    } else {
                        listener.onAdClicked();
                    }
                }
            });
            // A true result only means that caching started; the outcome arrives through
            // onAdCached.
            banner.cache();
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean isAdAvailable(Object ad) {
        // The availability check is delegated to AdShowHelper.
        return AdShowHelper.isAdAvailable(this, ad);
    }

    @Override
    public boolean loadRewarded(Activity activity, AdHolder adHolder) {
        return AdShowHelper.loadRewarded(this, activity, adHolder);
    }

    @Override
    public boolean showNative(Activity activity, String placementId, AdListener2 listener) {
        if (activity == null || TextUtils.isEmpty(placementId) || listener == null) {
            return false;
        }
        try {
            if (listeners.containsKey(placementId)) {
                return false;
            }
            listeners.put(placementId, listener);
            Chartboost.setDelegate(delegate);
            // The interstitial format loads here and caches an interstitial for this location,
            // which loadSplash later shows.
            Chartboost.cacheInterstitial(placementId);
            return true;

        } catch (Exception exception) {
            return false;
        }

    }

    @Override
    public boolean loadBanner(Activity activity, ViewGroup container, AdHolder adHolder) {
        return AdShowHelper.loadBanner(this, activity, container, adHolder);
    }

    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, final AdHolder adHolder) {
        if (activity == null || container == null || adHolder == null || !adHolder.isReadyCached()) {
            return false;
        }
        if (!(adHolder.adObject instanceof ChartboostBanner)) {
            return false;
        }
        // The banner is added to the caller's container before show() is called. If adding fails,
        // nothing is shown and no impression is reported.
        if (!AdViewUtils.addAdView(((ChartboostBanner)adHolder.adObject), container, adHolder)) {
            return false;
        }
        ((ChartboostBanner)adHolder.adObject).show();
        // The impression is reported right after show(), because onAdShown is not forwarded to any
        // listener.
        adHolder.onAdImpression();
        return true;
    }

    @Override
    public boolean setAdListener(AdHolder adHolder) {
        // For a ready holder, this releases what the adapter keeps for it. A banner is detached,
        // and for the interstitial or rewarded_video format the location's listener is removed so
        // that the location can be requested again.
        if (adHolder == null || !adHolder.isReady()) {
            return false;
        }
        if (adHolder.adObject instanceof ChartboostBanner) {
            ((ChartboostBanner)adHolder.adObject).detachBanner();
            return true;
        }
        // Format names are compared case-insensitively, and any other format returns false.
        if ("interstitial".equalsIgnoreCase(adHolder.getFormat())) {
            listeners.remove(adHolder.getPlacementId());
            return true;
        }
        if ("rewarded_video".equalsIgnoreCase(adHolder.getFormat())) {
            listeners.remove(adHolder.getPlacementId());
            return true;
        }
        return false;
    }
}
