/*
 * Bridges the InMobi SDK to the mediation AdNetwork interface, following the same two-phase
 * pattern: placement-id methods create and load an SDK ad and forward its callbacks to an
 * AdListener2, and holder methods display an object already stored in holder.adObject. Placement
 * ids are parsed as longs, and a parse failure ends in false. The pairs run as follows: showSplash
 * and showNative load an InMobiInterstitial that either loadInterstitial or loadSplash shows;
 * showInterstitialAd loads an InMobiNative that loadBanner renders; showAdWithScene loads an
 * InMobiBanner that showBannerAd attaches. Load failures report the ordinal of the SDK status code
 * as the error code.
 */
package ads.mediation.platform.impl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;

import ads.mediation.MediationManager;
import ads.mediation.plan.MediationAdManager.AdHolder;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ad.network.AdViewUtils;

import java.util.Map;

public class InMobiAdapter implements AdNetwork {

    /**
     * Readiness comes from the initialization flag of the separately named
     * ad.network.InMobiAdapter class.
     */
    @Override
    public boolean isReady2() {
        return ad.network.InMobiAdapter.isInitialized();
    }

    @Override
    public String getNetworkName() {
        return "inmobi";
    }

    /**
     * Shows a cached InMobiInterstitial and returns true once show() has been called, since show()
     * returns nothing to check. The interstitial's own isReady state is consulted only in
     * isAdAvailable.
     */
    @Override
    public boolean loadInterstitial(Activity activity, AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof InMobiInterstitial)) {
            return false;
        }

        InMobiInterstitial interstitial = (InMobiInterstitial) adObject;
        interstitial.show();
        return true;
    }

    /**
     * Behaves exactly like loadInterstitial for this network, since both display the same
     * InMobiInterstitial type.
     */
    @Override
    public boolean loadSplash(Activity activity, AdHolder holder) {
        if (activity == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof InMobiInterstitial)) {
            return false;
        }

        InMobiInterstitial interstitial = (InMobiInterstitial) adObject;
        interstitial.show();
        return true;
    }

    /**
     * Renders a cached InMobiNative, the type that showInterstitialAd loads, through
     * createNativeAdView, with the int read from the holder's extra under "inmobi". Beyond the
     * type check, the native object gets no loaded or validity check.
     */
    @Override
    public boolean loadBanner(Activity activity, ViewGroup container, AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof InMobiNative)) {
            return false;
        }

        View nativeAdView = ad.network.InMobiAdapter.createNativeAdView(container.getContext(), holder, AdViewUtils.getIntValue(holder.getExtra(), "inmobi"));
        return AdViewUtils.addAdToContainer(nativeAdView, container, holder);
    }

    @Override
    public boolean loadRewarded(Activity activity, AdHolder holder) {
        return AdShowHelper.loadRewardedAd(this, activity, holder);
    }


    /**
     * The placement id must be a decimal long. For example, "12345" loads placement 12345L, while
     * "abc" throws NumberFormatException, which is caught and yields false before any load starts.
     * A return of true means only that load() was requested.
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
            new InMobiInterstitial(MediationManager.getApplication(), Long.parseLong(placementId), new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                    listener.onAdLoaded(inMobiInterstitial);
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    // The error code is the enum position of the status code, not a number the SDK
                    // supplies, so it depends on the declaration order of that enum; its first
                    // constant maps to 0.
                    listener.onAdFailed(inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    listener.onAdClicked();
                }

                // The interstitial's display event is what counts as an impression for the
                // listener.
                @Override
                public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                    listener.onAdImpression();
                }

                @Override
                public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    // Dismissal is reported as onAdClosed, and unlocked rewards as onAdRewarded.
                    listener.onAdClosed();
                }

                @Override
                public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    listener.onAdRewarded();
                }
            }).load();
            return true;
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * Loads an InMobiNative. Only load success, failure, impression and click reach the listener;
     * no close or reward event is forwarded.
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
            new InMobiNative(MediationManager.getApplication(), Long.parseLong(placementId), new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
                    // Hands over the InMobiNative instance, the type loadBanner expects in
                    // holder.adObject.
                    listener.onAdLoaded(inMobiNative);
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    listener.onAdFailed(inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdImpression(@NonNull InMobiNative inMobiNative) {
                    listener.onAdImpression();
                }

                @Override
                public void onAdClicked(@NonNull InMobiNative inMobiNative) {
                    listener.onAdClicked();
                }
            }).load();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads an InMobiInterstitial just as showSplash does, but without the reward-unlock callback,
     * so the listener never gets onAdRewarded from this path.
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
            new InMobiInterstitial(MediationManager.getApplication(), Long.parseLong(placementId), new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                    listener.onAdLoaded(inMobiInterstitial);
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    listener.onAdFailed(inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    listener.onAdClicked();
                }

                @Override
                public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                    listener.onAdImpression();
                }

                @Override
                public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                    listener.onAdClosed();
                }
            }).load();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Attaches a cached InMobiBanner after only a type check. Once the add succeeds, it reports
     * the impression through the holder, because the banner listener set in showAdWithScene
     * forwards no impression.
     */
    @Override
    public boolean showBannerAd(Activity activity, ViewGroup container, AdHolder holder) {
        if (activity == null || container == null || holder == null || !holder.isReadyCached()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (!(adObject instanceof InMobiBanner)) {
            return false;
        }

        if (!AdViewUtils.addAdToContainer((InMobiBanner) holder.adObject, container, holder)) {
            return false;
        }
        holder.onAdImpression();
        return true;
    }


    /**
     * Destroys a held InMobiBanner or InMobiNative and returns true. An InMobiInterstitial or any
     * other object is left untouched and gives false, as does a null holder or one where isReady()
     * is false.
     */
    @Override
    public boolean setAdListener(AdHolder holder) {
        if (holder == null || !holder.isReady()) {
            return false;
        }

        Object adObject = holder.adObject;
        if (adObject instanceof InMobiBanner) {
            InMobiBanner adView = (InMobiBanner) adObject;
            adView.destroy();
            return true;
        }
        if (adObject instanceof InMobiNative) {
            InMobiNative nativeAd = (InMobiNative) adObject;
            nativeAd.destroy();
            return true;
        }

        return false;
    }

    /**
     * Builds a banner on the application context, sized in the width and height that
     * getBannerDimensions computes from adScene, with animation turned off. Both placementId and
     * adScene must be non-empty.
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
            InMobiBanner adView = new InMobiBanner(MediationManager.getApplication(), Long.parseLong(placementId));
            AdViewUtils.BannerDimensions bannerDimensions = AdViewUtils.getBannerDimensions(MediationManager.getApplication(), adScene);
            adView.setBannerSize(bannerDimensions.getWidth(), bannerDimensions.getHeight());
            adView.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
            // The listener is registered before load() so that the load outcome reaches it.
            adView.setListener(new BannerAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                    listener.onAdLoaded(inMobiBanner);
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    listener.onAdFailed(inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdClicked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
                    listener.onAdClicked();
                }
            });
            adView.load();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only an InMobiInterstitial is checked, through its isReady(). A null object gives false, and
     * banners, natives and any other non-null object give true.
     */
    @Override
    public boolean isAdAvailable(Object adObject) {
        if (adObject == null) {
            return false;
        }

        if (adObject instanceof InMobiInterstitial) {
            return ((InMobiInterstitial) adObject).isReady();
        }
        return true;
    }

    /**
     * Delegates to the shared rewarded helper with this adapter.
     */
    @Override
    public boolean showRewardedVideo(Activity activity, String placementId, AdListener2 listener) {
        return AdShowHelper.showRewardedAd(this, activity, placementId, listener);
    }
}
