/*
 * Starts the Chartboost SDK once and maps ad unit names to its banner sizes. initialize reads an
 * app id and signature through AppUtils.getMetaData, installs a delegate and starts the SDK. The
 * static initialized flag becomes true only when the delegate's didInitialize fires, and
 * isInitialized checks that flag so later initialize calls return early.
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import ads.callback.AdResultListener;
import app.stats.AppUtils;
import app.stats.DeviceUtils;

public class ChartboostUtils {
    public static boolean initialized;

    /**
     * "rect" maps to MEDIUM; any other or empty name gives LEADERBOARD on tablets and STANDARD
     * elsewhere.
     */
    public static BannerSize getBannerSize(Context context, String adUnitName) {
        if (context == null || TextUtils.isEmpty(adUnitName)) {
            return DeviceUtils.isTablet(context) ? BannerSize.LEADERBOARD : BannerSize.STANDARD;
        }
        switch (adUnitName) {
            case "rect":
                return BannerSize.MEDIUM;
            default:
                return DeviceUtils.isTablet(context) ? BannerSize.LEADERBOARD : BannerSize.STANDARD;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean setInitialized(boolean init) {
        initialized = init;
        return init;
    }

    /**
     * Returns true as soon as the start call has been made, before didInitialize reports success,
     * so true means started rather than ready. A null context, missing credentials or an exception
     * from the SDK calls gives false.
     */
    public static boolean initialize(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }

        String appId = AppUtils.getMetaData(context, "com.chartboost.app_id");
        String signature = AppUtils.getMetaData(context, "com.chartboost.app_signature");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(signature)) {
            return false;
        }

        try {
            // The delegate is installed before the start call, so it is already in place for
            // didInitialize; this delegate reports only success to the listener, never failure.
            Chartboost.setDelegate(new ChartboostDelegate() {
                @Override
                public void didInitialize() {
                    setInitialized(true);
                    if (listener != null) listener.onResult("chartboost", true);
                }
            });

            Chartboost.startWithAppId(context, appId, signature);
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initialize(context, listener); }
}
