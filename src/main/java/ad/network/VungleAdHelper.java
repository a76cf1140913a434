/*
 * Wraps Vungle setup with the same contract as the other network helpers. It maps a format string
 * to an AdConfig.AdSize, reads the SDK's initialized flag, and starts the SDK with an app id from
 * manifest metadata plus storage thresholds. The asynchronous result is forwarded to the listener,
 * tagged "vungle".
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;

import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleSettings;
import com.vungle.warren.error.VungleException;

import ads.callback.AdResultListener;

import app.stats.AppUtils;
import app.stats.DeviceUtils;

public class VungleAdHelper {
    /**
     * "rect" gives MREC. Null, empty or any other format gives the leaderboard size on tablets and
     * the standard banner otherwise.
     */
    public static AdConfig.AdSize getBannerSize(Context context, String format) {
        if (context == null || TextUtils.isEmpty(format)) {
            return DeviceUtils.isTablet(context) ? AdConfig.AdSize.BANNER_LEADERBOARD : AdConfig.AdSize.BANNER;
        }
        switch (format) {
            case "rect":
                return AdConfig.AdSize.VUNGLE_MREC; // 300x250
            default:
                return DeviceUtils.isTablet(context) ? AdConfig.AdSize.BANNER_LEADERBOARD : AdConfig.AdSize.BANNER;
        }
    }

    public static boolean isInitialized() {
        return Vungle.isInitialized();
    }

    public static boolean init(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }
        // The SDK requires 20 MiB (20,971,520 bytes) of free storage before loading ads and 21 MiB
        // before initialising. The Android ID is not opted out. These settings are built before
        // the app id check, so they are unused when the id is missing.
        VungleSettings settings = new VungleSettings.Builder().setMinimumSpaceForAd(20 * 1024 * 1024).setMinimumSpaceForInit(21 * 1024 * 1024).setAndroidIdOptOut(false).build();
        final String appId = AppUtils.getMetaData(context, "com.vungle.app_id");
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        try {
            Vungle.init(appId, context, new InitCallback() {
                @Override
                public void onSuccess() {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("vungle", true);
                    }
                }

                @Override
                public void onError(VungleException exception) {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("vungle", false);
                    }
                }

                // Auto-cache notifications are ignored, and only init success or failure reaches
                // the listener.
                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                }
            }, settings);
            // True only means Vungle.init was called without throwing. An exception gives false
            // with no listener call.
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
}
