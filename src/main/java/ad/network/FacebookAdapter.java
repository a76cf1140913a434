/*
 * Connects the Audience Network SDK to the mediation layer by choosing banner sizes, building
 * placement ids, starting the SDK and building a native ad view. initialize starts the SDK with a
 * listener that hands the outcome to onInitResult. isInitialized asks the SDK itself instead of
 * keeping a flag. createNativeAdView takes the loaded NativeAd stored in AdHolder.adObject,
 * inflates and fills a layout, and registers it for interaction.
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.mediation.R;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import ads.mediation.MediationManager;
import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;
import app.stats.DeviceUtils;

import java.util.Arrays;

public class FacebookAdapter {
    /**
     * "rect" maps to RECTANGLE_HEIGHT_250; any other or empty name gives BANNER_HEIGHT_90 on
     * tablets and BANNER_HEIGHT_50 elsewhere.
     */
    public static AdSize getBannerAdSize(Context context, String adUnitName) {
        if (context == null || TextUtils.isEmpty(adUnitName)) {
            return DeviceUtils.isTablet(context) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        }
        switch (adUnitName) {
            case "rect":
                return AdSize.RECTANGLE_HEIGHT_250;
            default:
                return DeviceUtils.isTablet(context) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        }
    }

    /**
     * All eight callbacks are empty, so media events are received and ignored.
     */
    public static MediaViewListener createMediaViewListener() {
        return new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
            }

            @Override
            public void onPause(MediaView mediaView) {
            }

            @Override
            public void onPlay(MediaView mediaView) {
            }

            @Override
            public void onComplete(MediaView mediaView) {
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
            }
        };
    }

    // Prefixes the placement id with the Audience Network test ad type for the format
    public static String getPlacementId(String format, String placementGuid) {
        // Example: format "banner" with id "123" gives "IMG_16_9_APP_INSTALL#123"; a null, empty
        // or unrecognised format gives "" and the id is dropped.
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        switch (format) {
            case "rewarded_video":
                return "VID_HD_9_16_39S_APP_INSTALL#" + placementGuid;
            case "interstitial":
            case "native":
            case "banner":
                return "IMG_16_9_APP_INSTALL#" + placementGuid;
            default:
                return "";
        }
    }

    public static boolean isInitialized() {
        // Uses the application context from MediationManager, so the answer comes from the SDK's
        // own state and not from a local flag.
        return AudienceNetworkAds.isInitialized(MediationManager.getApplication());
    }

    public static void onInitResult(AdResultListener listener, AudienceNetworkAds.InitResult result) {
        // A null result counts as failure, so the listener always receives a definite boolean.
        if (listener != null) listener.onResult("facebook", result != null && result.isSuccess());
    }

    /**
     * Returns true once initialization is requested; the real outcome arrives later through
     * onInitResult. An exception from the SDK calls gives false.
     */
    public static boolean initialize(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }

        try {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(result -> onInitResult(listener, result))
                    .initialize();
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    public static View createNativeAdView(Context context, MediationAdManager.AdHolder adHolder, int layoutResId) {
        // Returns null when the context, the holder or its ad object is missing; adObject must be
        // a NativeAd or the cast below throws.
        if (context == null || adHolder == null || adHolder.adObject == null) {
            return null;
        }

        NativeAd nativeAd = (NativeAd) adHolder.adObject;
        // Detaches the ad from any view it was registered with before, so the same NativeAd can be
        // bound to the newly inflated layout.
        nativeAd.unregisterView();
        // A layoutResId of 0 selects the bundled facebook_native_ad layout. A custom layout needs
        // a NativeAdLayout root and the same six view ids, or the casts and setters below fail.
        View adView = View.inflate(context, layoutResId == 0 ? R.layout.facebook_native_ad : layoutResId, null);

        LinearLayout adChoiceContainer = adView.findViewById(R.id.ad_choices);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        MediaView iconView = adView.findViewById(R.id.ad_icon);
        TextView titleView = adView.findViewById(R.id.ad_title);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
        // Clearing first leaves exactly one AdOptionsView, at index 0, even if the container
        // already had children.
        adChoiceContainer.removeAllViews();
        adChoiceContainer.addView(new AdOptionsView(context, nativeAd, (NativeAdLayout) adView), 0);

        mediaView.setListener(createMediaViewListener());
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        ctaButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        ctaButton.setText(nativeAd.getAdCallToAction());
        // Only the call-to-action button is passed as a clickable view, along with the media and
        // icon views.
        nativeAd.registerViewForInteraction(adView, mediaView, iconView, Arrays.asList(ctaButton));
        return adView;
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initialize(context, listener); }
}
