/*
 * Wraps Unity Ads setup with the same contract as the other network helpers. It maps a format
 * string to a banner size, reads the SDK's initialized flag, and starts the SDK with an app id
 * taken from manifest metadata. The asynchronous result is forwarded to the listener, tagged
 * "unity".
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBannerSize;

import ads.callback.AdResultListener;

import app.stats.AppUtils;
import app.stats.AndroidVersion;
import app.stats.DeviceUtils;

public class UnityAdHelper {
    /**
     * A new UnityBannerSize is built on each call: "rect" gives 300x250, tablets get 728x90 and
     * other devices get 320x50.
     */
    public static UnityBannerSize getBannerSize(Context context, String format) {
        if (context == null || TextUtils.isEmpty(format)) {
            return DeviceUtils.isTablet(context) ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
        }
        switch (format) {
            case "rect":
                return new UnityBannerSize(300, 250);
            default:
                return DeviceUtils.isTablet(context) ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
        }
    }

    public static boolean isInitialized() {
        return UnityAds.isInitialized();
    }

    public static boolean init(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }
        // Without this meta-data entry init returns false and never touches the SDK.
        final String appId = AppUtils.getMetaData(context, "com.unity.app_id");
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        try {
            // The third argument is the SDK's test-mode flag, so debug builds initialise in test
            // mode.
            UnityAds.initialize(context, appId, AndroidVersion.isDebug(), new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("unity", true);
                    }
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    AdResultListener callback = listener;
                    if (callback != null) {
                        callback.onResult("unity", false);
                    }
                }
            });
            // True means only that initialize was called without throwing. The listener later
            // receives true or false.
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
}
