/*
 * Builds Mintegral native ad views, maps formats and unit names to ids and banner sizes, and
 * starts the SDK once. createNativeAdView reads the MBNativeHandler and Campaign from the
 * MintegralNativeAd in AdHolder.adObject. It fills a layout from the campaign and registers the
 * click views with the handler. initialize reads the app id and key through AppUtils.getMetaData
 * and builds the SDK configuration. The static initialized flag is set only from onInitSuccess.
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cm.mediation.R;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.mbridge.msdk.widget.MBAdChoice;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;
import ad.mediation.adapter.MintegralAdapter;
import app.stats.AndroidVersion;
import app.stats.AppUtils;
import app.stats.DeviceUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MintegralUtils {
    public static View createNativeAdView(Context context, MediationAdManager.AdHolder adHolder, int layoutResId) {
        if (context == null || adHolder == null || adHolder.adObject == null) {
            return null;
        }
        // The cast requires adObject to be a MintegralAdapter.MintegralNativeAd, and both its
        // handler and its campaign must be set, otherwise null is returned.
        MintegralAdapter.MintegralNativeAd nativeAd = (MintegralAdapter.MintegralNativeAd) adHolder.adObject;
        MBNativeHandler nativeHandler = nativeAd.nativeHandler;
        Campaign campaign = nativeAd.campaign;
        if (nativeHandler == null || campaign == null) {
            return null;
        }

        // A layoutResId of 0 selects the bundled mintegral_native_ad layout; a custom layout must
        // keep the same ids and view types.
        View adView = View.inflate(context, layoutResId == 0 ? R.layout.mintegral_native_ad : layoutResId, null);
        MBAdChoice adChoice = adView.findViewById(R.id.ad_choices);
        MBMediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        TextView titleView = adView.findViewById(R.id.ad_title);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        TextView ctaButton = adView.findViewById(R.id.ad_cta);

        // The AdChoices view takes the size the campaign reports, assigned unchanged to layout
        // params, which Android reads as pixels.
        ViewGroup.LayoutParams adChoiceLp = adChoice.getLayoutParams();
        adChoiceLp.height = campaign.getAdchoiceSizeHeight();
        adChoiceLp.width = campaign.getAdchoiceSizeWidth();
        adChoice.setLayoutParams(adChoiceLp);

        adChoice.setCampaign(campaign);
        mediaView.setNativeAd(campaign);
        if (!TextUtils.isEmpty(campaign.getIconUrl())) {
            Picasso.get()
                    .load(campaign.getIconUrl())
                    .into(iconView);
        }
        titleView.setText(campaign.getAppName());
        bodyView.setText(campaign.getAppDesc());
        ctaButton.setText(campaign.getAdCall());

        // The root and every content view except the icon are click targets; registerView gets the
        // title view as its registration view and this list as the clickable views.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        clickViews.add(mediaView);
        clickViews.add(titleView);
        clickViews.add(bodyView);
        clickViews.add(ctaButton);
        nativeHandler.registerView(titleView, clickViews, campaign);
        return adView;
    }

    /**
     * "rect" gets its own BannerSize; any other or empty name gets one value on tablets and
     * another elsewhere.
     */
    public static BannerSize getBannerSize(Context context, String adUnitName) {
        if (context == null || TextUtils.isEmpty(adUnitName)) {
            return DeviceUtils.isTablet(context) ? new BannerSize(1, 0, 0) : new BannerSize(4, 0, 0);
        }
        switch (adUnitName) {
            case "rect":
                return new BannerSize(2, 0, 0);
            default:
                return DeviceUtils.isTablet(context) ? new BannerSize(1, 0, 0) : new BannerSize(4, 0, 0);
        }
    }

    /**
     * Maps a format to a fixed unit id string; a null, empty or unknown format gives "".
     */
    public static String getPlacementId(String format) {
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        switch (format) {
            case "rewarded_video":
                return "YOUR_REWARDED_VIDEO_UNIT_ID";
            case "interstitial":
                return "YOUR_INTERSTITIAL_UNIT_ID";
            case "splash":
                return "YOUR_SPLASH_UNIT_ID";
            case "native":
                return "YOUR_NATIVE_UNIT_ID";
            case "banner":
                return "YOUR_BANNER_UNIT_ID";
            default:
                return "";
        }
    }

    public static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean setInitialized(boolean init) {
        initialized = init;
        return init;
    }

    /**
     * Returns true once sdk.init has been called. onInitFail reports false to the listener but
     * leaves initialized unchanged, so a later call retries. An exception from the SDK calls gives
     * false.
     */
    public static boolean initialize(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }

        String appId = AppUtils.getMetaData(context, "com.mintegral.app_id");
        String appKey = AppUtils.getMetaData(context, "com.mintegral.app_key");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return false;
        }

        try {
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            // In test mode the test credentials replace the configured ones
            Map<String, String> sdkMap = sdk.getMBConfigurationMap(AndroidVersion.isTestMode() ? "YOUR_TEST_APP_ID" : appId, AndroidVersion.isTestMode() ? "YOUR_TEST_APP_KEY" : appKey);
            sdk.init(sdkMap, context, new SDKInitStatusListener() {
                @Override
                public void onInitFail(String s) {
                    if (listener != null) listener.onResult("mintegral", false);
                }

                @Override
                public void onInitSuccess() {
                    setInitialized(true);
                    if (listener != null) listener.onResult("mintegral", true);
                }
            });
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initialize(context, listener); }
}
