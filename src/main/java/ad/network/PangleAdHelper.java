/*
 * Adapts the Pangle SDK to the mediation layer in three ways: it builds a native ad view from a
 * loaded ad, picks a banner size from a format string and the device type, and starts the SDK with
 * an app id read from manifest metadata. isInitialized reads the SDK's own success flag, so init
 * returns early once the SDK has reported success. The real outcome of init arrives later through
 * the listener, tagged "pangle".
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.mediation.R;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;

import app.stats.AndroidVersion;
import app.stats.AppUtils;
import app.stats.DeviceUtils;

import com.squareup.picasso.Picasso;

public class PangleAdHelper {
    /**
     * Returns null when the context, holder, ad object or its native data is missing. adObject
     * must be a PAGNativeAd, or the cast throws. A layoutRes of 0 selects the default layout
     * R.layout.i. Any layout passed must contain all six view ids, because each found view is used
     * without a null check.
     */
    public static View inflateNativeAd(Context context, MediationAdManager.AdHolder adHolder, int layoutRes) {
        if (context == null || adHolder == null || adHolder.adObject == null) {
            return null;
        }
        PAGNativeAdData adData = ((PAGNativeAd) adHolder.adObject).getNativeAdData();
        if (adData == null) {
            return null;
        }
        View adView = View.inflate(context, layoutRes == 0 ? R.layout.i : layoutRes, null);
        LinearLayout llAdLogo = adView.findViewById(R.id.ad_choices);
        FrameLayout flAdMedia = adView.findViewById(R.id.ad_media);
        ImageView ivAdIcon = adView.findViewById(R.id.ad_icon);
        TextView tvAdHeadline = adView.findViewById(R.id.ad_title);
        TextView tvAdContent = adView.findViewById(R.id.ad_body);
        Button btnAdCta = adView.findViewById(R.id.ad_cta);
        // The logo and media views are created by the SDK and only attached here, so the SDK draws
        // their content itself.
        llAdLogo.addView(adData.getAdLogoView());
        flAdMedia.addView(adData.getMediaView());
        PAGImageItem image = adData.getIcon();
        // The icon load is skipped when there is no icon or its URL is empty, which leaves the
        // ImageView as the layout defines it. Picasso loads the image asynchronously, so the view
        // is returned before the icon appears.
        if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
            Picasso.get().load(image.getImageUrl()).into(ivAdIcon);
        }
        tvAdHeadline.setText(adData.getTitle());
        tvAdContent.setText(adData.getDescription());
        btnAdCta.setText(adData.getButtonText());
        return adView;
    }

    /**
     * Only "rect" gives 300x250. Null, empty or any other format falls back to 728x90 on tablets
     * and 320x50 otherwise; for example, "banner" on a phone gives 320x50. The null-context branch
     * still passes the context to DeviceUtils.isTablet.
     */
    public static PAGBannerSize getBannerSize(Context context, String format) {
        if (context == null || TextUtils.isEmpty(format)) {
            return DeviceUtils.isTablet(context) ? PAGBannerSize.BANNER_W_728_H_90 : PAGBannerSize.BANNER_W_320_H_50;
        }
        switch (format) {
            case "rect":
                return PAGBannerSize.BANNER_W_300_H_250;
            default:
                return DeviceUtils.isTablet(context) ? PAGBannerSize.BANNER_W_728_H_90 : PAGBannerSize.BANNER_W_320_H_50;
        }
    }

    public static boolean isInitialized() {
        return PAGSdk.isInitSuccess();
    }

    public static boolean init(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }
        // A missing meta-data entry makes init return false without calling the SDK, and the
        // listener is not called.
        final String appId = AppUtils.getMetaData(context, "com.pangle.app_id");
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        try {
            // Texture view, multi-process support and the app icon are fixed here, while debug
            // logging follows AndroidVersion.isDebug().
            PAGSdk.init(context, new PAGConfig.Builder().appId(appId).useTextureView(true).debugLog(AndroidVersion.isDebug()).supportMultiProcess(true).appIcon(R.mipmap.a).build(), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("pangle", true);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("pangle", false);
                    }
                }
            });
            // True only means the SDK call was made without throwing. Success or failure is
            // reported later through the listener. A synchronous exception leads to false, and the
            // listener is never called.
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
}
