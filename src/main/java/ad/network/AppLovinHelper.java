package ad.network;

import android.content.Context;
import android.text.TextUtils;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;

import app.stats.AndroidVersion;
import app.stats.DeviceUtils;

import cm.mediation.R;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Arrays;

/**
 * Tracks MAX/AppLovin initialization and builds its banner sizes and native views.
 */
public class AppLovinHelper {

    // Flag indicating whether AppLovin SDK initialization has completed.
    public static boolean initialized = false;

    /**
     * Creates a native MAX ad view using the default or given layout.
     *
     * Typical usage:
     * <pre>{@code
     * MaxNativeAdView nativeAdView = AppLovinHelper.createMaxNativeAdView(context, adHolder, layoutId);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns null when context or holder is missing.</li>
     *   <li>Honors {@code viewId} for custom native XML when supplied.</li>
     * </ul>
     *
     * @param context context for inflating the native ad view
     * @param holder ad holder of the MAX native ad
     * @param viewId optional layout resource (0 uses default)
     * @return configured MaxNativeAdView or {@code null} when unavailable
     */
    public static MaxNativeAdView createMaxNativeAdView(Context context, MediationAdManager.AdHolder holder, int viewId) {
        if (context == null || holder == null) {
            return null;
        }
        // The layout must contain views with these ids, or the binder finds nothing for that
        // asset.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( viewId == 0 ? R.layout.f : viewId )
                .setOptionsContentViewGroupId( R.id.ad_choices )
                .setMediaContentViewGroupId( R.id.ad_media )
                .setIconImageViewId( R.id.ad_icon )
                .setTitleTextViewId( R.id.ad_title )
                .setBodyTextViewId( R.id.ad_body )
                .setCallToActionButtonId( R.id.ad_cta )
                .build();
        // No ad is bound here; the caller renders the holder's ad into this view.
        return new MaxNativeAdView( binder, context );
    }

    /**
     * Resolves the appropriate AppLovin banner size for the given size type and device.
     *
     * Typical usage:
     * <pre>{@code
     * AppLovinAdSize size = AppLovinHelper.getMaxAdSize(context, "rect");
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns MREC for "rect"; otherwise LEADER on tablets and BANNER elsewhere.</li>
     * </ul>
     *
     * @return AppLovin banner size suitable for the size type and device
     */
    public static AppLovinAdSize getMaxAdSize(Context context, String sizeType) {
        // As with AdMob, the tablet check may receive a null context.
        if(context == null || TextUtils.isEmpty(sizeType)) {
            return DeviceUtils.isTablet(context) ? AppLovinAdSize.LEADER  : AppLovinAdSize.BANNER;
        }
        switch (sizeType) {
            case "rect":
                return AppLovinAdSize.MREC;
            default:
                return DeviceUtils.isTablet(context) ? AppLovinAdSize.LEADER  : AppLovinAdSize.BANNER;
        }
    }

    /**
     * Checks whether MAX/AppLovin has finished initializing.
     *
     * Typical usage:
     * <pre>{@code
     * if (AppLovinHelper.isInitialized()) {
     *     // load MAX banner
     * }
     * }</pre>
     *
     * @return {@code true} when AppLovin SDK initialization has completed
     */
    public static boolean isInitialized() {
        return initialized;
    }


    /**
     * Initialize AppLovin/MAX SDK asynchronously.
     *
     * Typical usage:
     * <pre>{@code
     * AppLovinHelper.initAppLovin(context, adResultListener);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Sets muted settings before initializing the SDK and notifies the listener on
     *       completion.</li>
     *   <li>Ignores {@code null} contexts and duplicate initialization attempts.</li>
     * </ul>
     *
     * @param context context for SDK initialization
     * @param adResultListener listener notified on success
     * @return {@code true} when initialization call is scheduled; {@code false} otherwise
     */
    public static boolean initAppLovin(Context context, AdResultListener adResultListener) {
        if(context == null ) {
            return false;
        } else if(isInitialized()) {
            //Already initialized.
            return true;
        }
        // The settings are applied before initializeSdk so they take effect during initialization.
        try {
            AppLovinSdk.getInstance( context ).getSettings().setMuted( true );
            AppLovinSdk.getInstance( context ).getSettings().setCreativeDebuggerEnabled(AndroidVersion.isDebug());
            // The MAX provider must be set before initialization to use MAX mediation.
            AppLovinSdk.getInstance( context ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    setInitialized(true);
                    if(adResultListener!=null) {
                        // Reports two results for a single initialization, once under each name.
                        adResultListener.onResult("applovin", true);
                        adResultListener.onResult("max_mediation", true);
                    }
                }
            } );
            // A true return means the request was made; readiness is set only in the callback.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks the AppLovin/MAX SDK initialization state.
     *
     * Typical usage:
     * <pre>{@code
     * AppLovinHelper.setInitialized(true);
     * }</pre>
     *
     * @param initialized {@code true} when AppLovin has finished initialization
     * @return the provided value for chaining
     */
    public static boolean setInitialized(boolean initialized) {
        return AppLovinHelper.initialized = initialized;
    }

    /**
     * Registers the given advertising id as an AppLovin test device in debug builds.
     *
     * Typical usage:
     * <pre>{@code
     * AppLovinHelper.setTestDeviceIds(context, deviceKey);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Ignores blank inputs and non-debug builds.</li>
     * </ul>
     *
     * @param context context used to obtain the AppLovin SDK instance
     * @param deviceValue device advertising id to register as test device
     */
    public static void setTestDeviceIds(Context context, String deviceValue) {
        // Test devices are registered only in debug builds.
        if(context == null || TextUtils.isEmpty(deviceValue) || !AndroidVersion.isDebug()) {
            return;
        }
        //Add the given device identifier to the list of test devices
        AppLovinSdk.getInstance( context ).getSettings().setTestDeviceAdvertisingIds( Arrays.asList( deviceValue ) );
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initAppLovin(context, listener); }
}
