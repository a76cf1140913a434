package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;

import app.stats.DeviceUtils;
import app.stats.DisplayUtil;

import cm.mediation.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobHelper {

    // Flag indicating whether AdMob SDK initialization has completed.
    public static boolean initialized = false;
    /**
     * Creates a native ad view populated with values from the provided ad holder.
     *
     * Typical usage:
     * <pre>{@code
     * View adView = AdmobHelper.createNativeAdView(context, adHolder, R.layout.custom_native);
     * parent.addView(adView);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns null when context/holder/data is missing.</li>
     *   <li>Falls back to default native layout when {@code viewId} is zero.</li>
     * </ul>
     *
     * @param context context used to inflate layouts
     * @param holder ad holder carrying the loaded AdMob native ad
     * @param viewId optional layout override (0 uses default)
     * @return inflated NativeAdView or {@code null} when unavailable
     */
    public static View createNativeAdView(Context context, MediationAdManager.AdHolder holder, int viewId) {
        // A holder without a loaded ad yields null rather than an empty view.
        if (context == null || holder == null || holder.adObject == null) {
            return null;
        }

        // Adapt AdMob's NativeAd into NativeAdView's required content
        NativeAd nativeAd = (NativeAd) holder.adObject;
        // The inflated root must be a NativeAdView, so a custom viewId layout has to use one as
        // its root.
        NativeAdView adView  = (NativeAdView) View.inflate(context, viewId == 0 ?  R.layout.b : viewId, null);
        adView.setMediaView(adView.findViewById(R.id.e));
        adView.setIconView(adView.findViewById(R.id.d));
        adView.setHeadlineView(adView.findViewById(R.id.f));
        adView.setBodyView(adView.findViewById(R.id.a));
        adView.setCallToActionView(adView.findViewById(R.id.c));
        // The icon view is cast without a null check, so the layout must contain the icon id
        // whenever the ad has an icon.
        if (nativeAd.getIcon() != null) {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (adView.getHeadlineView() != null) {
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getBodyView() != null) {
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (adView.getCallToActionView() != null) {
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Binds the ad after the asset views are registered, so those views are included in
        // interaction tracking.
        adView.setNativeAd( nativeAd);
        return adView;
    }


    /**
     * Resolves an AdSize for AdMob banners based on size type and device type.
     *
     * Typical usage:
     * <pre>{@code
     * AdSize size = AdmobHelper.getAdSize(context, "adaptive_banner");
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns LEADERBOARD on tablets for every size type except "rect".</li>
     *   <li>Otherwise defaults to BANNER; "adaptive_banner" uses an adaptive size.</li>
     * </ul>
     *
     * @param context context used to inspect device metrics
     * @param sizeType requested size type (e.g., "adaptive_banner")
     * @return appropriate adaptive/fixed AdSize for the device
     */
    public static AdSize getAdSize(Context context, String sizeType) {
        // With a null context, isTablet receives null, so the device check has to accept it.
        if(context == null || TextUtils.isEmpty(sizeType)) {
            return DeviceUtils.isTablet(context) ? AdSize.LEADERBOARD  : AdSize.BANNER;
        }
        // Only "rect" ignores the device type; all other values give LEADERBOARD on tablets.
        switch (sizeType) {
            case "rect":
                return AdSize.MEDIUM_RECTANGLE;
            case "adaptive_banner":
                return DeviceUtils.isTablet(context) ? AdSize.LEADERBOARD : getAdaptiveBannerSize(context);
            default:
                return DeviceUtils.isTablet(context) ? AdSize.LEADERBOARD  : AdSize.BANNER;
        }
    }

    /**
     * Derives an adaptive banner size matching the current display width.
     *
     * Typical usage:
     * <pre>{@code
     * AdSize adaptive = AdmobHelper.getAdaptiveBannerSize(context);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Falls back to the fixed BANNER size when display metrics are unavailable.</li>
     * </ul>
     *
     * @return adaptive banner size or BANNER when metrics are missing
     */
    public static AdSize getAdaptiveBannerSize(Context context) {
        // A null context returns the fixed BANNER size.
        if(context == null) {// Non Adaptive Ad Size.
            return AdSize.BANNER;
        }
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(context);
        if (displayMetrics == null) {// Non Adaptive Ad Size.
            return AdSize.BANNER;
        }
        float adWidthPixels = displayMetrics.widthPixels;
        // Converts pixels to dp, since the adaptive size takes dp. For example, 1080px at density
        // 2.75 gives 392dp.
        int adWidth = (int) (adWidthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Returns the test ad unit id for a given placement identifier.
     *
     * Typical usage:
     * <pre>{@code
     * String testId = AdmobHelper.getAdUnitId("interstitial");
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns an empty string when the identifier is blank or unrecognized.</li>
     * </ul>
     *
     * @param placementId placement key (e.g., "banner", "interstitial")
     * @return AdMob test unit id or empty string when unsupported
     */
    public static String getAdUnitId(String placementId) {
        // Empty and unknown keys both return "", so callers can't tell them apart.
        if(TextUtils.isEmpty(placementId)) {
            return "";
        }
        // These are Google's public sample ad unit ids for each format.
        switch (placementId) {
            case "splash":
                return "ca-app-pub-3940256099942544/3419835294";
            case "banner":
                return "ca-app-pub-3940256099942544/6300978111";
            case "native":
                return "ca-app-pub-3940256099942544/2247696110";
            case "interstitial":
                return "ca-app-pub-3940256099942544/1033173712";
            case "rewarded_video":
                return "ca-app-pub-3940256099942544/5224354917";
            default:
                return "";
        }
    }

    /**
     * Callback for AdMob initialization completion.
     *
     * Edge-case handling:
     * <ul>
     *   <li>Sets {@code initialized=true} before invoking the listener so callers awaiting
     *       readiness can proceed.</li>
     * </ul>
     *
     * @param listener result sink to notify after marking AdMob as initialized
     * @param initializationStatus status reported by the SDK
     */
    public static void onAdmobInitialized(AdResultListener listener, InitializationStatus initializationStatus) {
        // Set before the listener runs, so the listener already sees isInitialized() as true.
        initialized = true;
        if(listener!=null) {
            listener.onResult("admob", true);
        }
    }

    /**
     * Checks whether AdMob has completed its initialization routine.
     *
     * Typical usage:
     * <pre>{@code
     * if (AdmobHelper.isInitialized()) {
     *     // load banner
     * }
     * }</pre>
     *
     * @return {@code true} once AdMob initialization has completed; otherwise {@code false}
     */
    public static boolean isInitialized() {
        return initialized;
    }


    /**
     * Initialize AdMob asynchronously.
     *
     * Typical usage:
     * <pre>{@code
     * AdmobHelper.initAdmob(context, (network, success) -> {
     *     // AdMob ready
     * });
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Ignores {@code null} contexts and skips duplicate initialization.</li>
     *   <li>Reports ("admob", true) to the listener once initialization completes.</li>
     * </ul>
     *
     * @param context context used to start the AdMob initialization process
     * @return {@code true} when initialization is started (or already complete)
     */
    public static boolean initAdmob(Context context, AdResultListener adResultListener) {
        if(context == null ) {
            return false;
        } else if(isInitialized()) {
            // Initialization that is started but not finished still passes this check, so a second
            // call re-initializes. The listener is not notified on this early return.
            return true;//Already initialized.
        }
        // Returns true once the request is made; success is reported only through the callback.
        try {
            MobileAds.initialize(context, initializationStatus -> {
                onAdmobInitialized(adResultListener, initializationStatus);
            });
            return true;
        } catch (Exception e) {
            // On a synchronous failure the listener is never called.
            return false;
        }
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initAdmob(context, listener); }
}
