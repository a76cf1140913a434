/*
 * Starts the IronSource SDK and maps unit names to its banner sizes. initialize needs an Activity
 * and reads the app key through AppUtils.getMetaData under "com.ironsource.app_id". The static
 * initialized flag turns true only in the completion callback, and isInitialized reads that flag
 * so repeated starts are skipped.
 */
package ad.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InitializationListener;

import ads.callback.AdResultListener;
import app.stats.AppUtils;
import app.stats.DeviceUtils;

public class SdkUtils {
    public static boolean initialized;

    /**
     * "rect" maps to RECTANGLE; any other or empty name gives LARGE on tablets and BANNER
     * elsewhere.
     */
    public static ISBannerSize getBannerSize(Context context, String adUnitName) {
        if (context == null || TextUtils.isEmpty(adUnitName)) {
            return DeviceUtils.isTablet(context) ? ISBannerSize.LARGE : ISBannerSize.BANNER;
        }
        switch (adUnitName) {
            case "rect":
                return ISBannerSize.RECTANGLE;
            default:
                return DeviceUtils.isTablet(context) ? ISBannerSize.LARGE : ISBannerSize.BANNER;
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
     * Returns true as soon as IronSource.init is called, before onInitializationComplete runs. The
     * listener hears only success here. A null activity, a missing key or an exception gives
     * false.
     */
    public static boolean initialize(Activity activity, final AdResultListener listener) {
        if (activity == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }

        String appKey = AppUtils.getMetaData(activity, "com.ironsource.app_id");
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }

        try {
            IronSource.init(activity, appKey, new InitializationListener() {
                @Override
                public void onInitializationComplete() {
                    setInitialized(true);
                    if (listener != null) listener.onResult("ironsource", true);
                }
            });
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }
}
