package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;

import app.stats.AndroidVersion;
import app.stats.AppUtils;

import cm.mediation.R;

import java.util.Arrays;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdView;

/**
 * Tracks Bigo SDK initialization and builds its sizes, slot ids and native views.
 */
public class BigoHelper {
    // Flag indicating whether Bigo SDK initialization has completed.
    public static boolean initialized = false;


    /**
     * Creates a Bigo native ad view populated with content from the given holder.
     *
     * Typical usage:
     * <pre>{@code
     * View bigoAdView = BigoHelper.createBigoNativeAdView(context, adHolder, R.layout.custom_native);
     * container.addView(bigoAdView);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns null when context/holder/data is absent.</li>
     *   <li>Registers title, description and call-to-action as clickable views.</li>
     * </ul>
     *
     * @param context context for inflating native ad views
     * @param holder ad holder containing the Bigo native ad instance
     * @param viewId optional layout override (0 picks default)
     * @return inflated Bigo native ad view or {@code null} when unavailable
     */
    public static View createBigoNativeAdView(Context context, MediationAdManager.AdHolder holder, int viewId) {
        if (context == null || holder == null || holder.adObject == null) {
            return null;
        }

        // The holder's ad object must be a Bigo native ad, or this cast throws.
        NativeAd mNativeAd = (NativeAd) holder.adObject;

        // The layout must provide every id looked up below; missing title, body or button views
        // cause a NullPointerException.
        NativeAdView nativeAdView = (NativeAdView) View.inflate(context, viewId == 0 ? R.layout.c : viewId, null);
        AdOptionsView adOptionsView = nativeAdView.findViewById(R.id.b);
        MediaView mediaView = nativeAdView.findViewById(R.id.e);
        ImageView adIcon = nativeAdView.findViewById(R.id.d);
        TextView adTitle = nativeAdView.findViewById(R.id.f);
        TextView adContent = nativeAdView.findViewById(R.id.a);
        Button adCallToAction = nativeAdView.findViewById(R.id.c);

        // Asset tags read by the Bigo SDK for the registered views
        adTitle.setTag(Integer.valueOf(2));
        adTitle.setText(mNativeAd.getTitle());

        adContent.setTag(Integer.valueOf(6));
        adContent.setText(mNativeAd.getDescription());

        adCallToAction.setTag(Integer.valueOf(7));
        adCallToAction.setText(mNativeAd.getCallToAction());

        // Only the title, description and button are clickable; the media and icon are passed
        // separately.
        mNativeAd.registerViewForInteraction(nativeAdView, mediaView, adIcon, adOptionsView, Arrays.asList(adTitle, adContent, adCallToAction));
        return nativeAdView;
    }


    /**
     * Maps a placement type to the corresponding Bigo slot ID.
     *
     * Typical usage:
     * <pre>{@code
     * String slotId = BigoHelper.getBigoSlotId("banner");
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Returns an empty string for blank or unsupported placement keys.</li>
     * </ul>
     *
     * @param placementId placement key (e.g., "native", "banner", "interstitial")
     * @return Bigo slot ID or empty string when unknown
     */
    public static String getBigoSlotId(String placementId) {
        if(TextUtils.isEmpty(placementId)) {
            return "";
        }
        // Every slot id shares the same prefix as the debug app id set in initBigo.
        switch (placementId) {
            case "native":
                return "10182906-10087503";
            case "banner":
                return "10182906-10151323";
            case "interstitial":
                return "10182906-10158798";
            case "rewarded_video":
                return "10182906-10001431";
            default:
                return "";
        }
    }

    /**
     * Resolves the Bigo AdSize matching a requested size type.
     *
     * Typical usage:
     * <pre>{@code
     * AdSize size = BigoHelper.getBigoAdSize(context, "rect");
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Defaults to banner size when context or size type is unset.</li>
     * </ul>
     *
     * @param context context (can be {@code null} when size unknown)
     * @param sizeType size label such as "rect" or "banner"
     * @return matching {@link AdSize} instance for Bigo requests
     */
    public static AdSize getBigoAdSize(Context context, String sizeType) {
        // Unlike AdmobHelper and AppLovinHelper, this never checks for a tablet.
        if(context == null || TextUtils.isEmpty(sizeType)) {
            return AdSize.BANNER;
        }
        switch (sizeType) {
            case "rect":
                return AdSize.MEDIUM_RECTANGLE;
            default:
                return AdSize.BANNER;
        }
    }


    /**
     * Checks whether Bigo's SDK initialization has completed.
     *
     * Typical usage:
     * <pre>{@code
     * if (BigoHelper.isInitialized()) {
     *     // request Bigo banner
     * }
     * }</pre>
     *
     * @return {@code true} when the Bigo SDK reports successful initialization
     */
    public static boolean isInitialized() {
        return initialized;
    }


    /**
     * Initialize Bigo SDK asynchronously.
     *
     * Typical usage:
     * <pre>{@code
     * BigoHelper.initBigo(context, adResultListener);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Ignores {@code null} contexts and duplicate initialization attempts.</li>
     *   <li>Fails when the app id meta-data is missing; debug builds use the test app id.</li>
     *   <li>Notifies the listener once the Bigo SDK init callback completes.</li>
     * </ul>
     *
     * @param context context used to configure and start Bigo
     * @param adResultListener listener invoked when initialization succeeds
     * @return {@code true} when initialization starts successfully or was already satisfied
     */
    public static boolean initBigo(Context context, AdResultListener adResultListener) {
        if(context == null ) {
            return false;
        } else if(isInitialized()) {
            //Already initialized.
            return true;
        }
        // The meta-data must exist even in debug builds, because the emptiness check comes before
        // the debug override.
        String bigoAppId = AppUtils.getMetaData(context, "com.bigo.app_id");
        if(TextUtils.isEmpty(bigoAppId)) {
            return false;
        } else if(AndroidVersion.isDebug()) {
            // Debug builds replace the configured id with this fixed one.
            bigoAppId = "10182906";
        }
        try {
            BigoAdSdk.initialize(context, new AdConfig.Builder()
                    .setAppId(bigoAppId)
                    .setDebug(AndroidVersion.isDebug())
                    .build(), new BigoAdSdk.InitListener(){
                @Override
                public void onInitialized() {
                    // Initialization state is set before the listener runs.
                    setInitialized(true);
                    if(adResultListener!=null) {
                        adResultListener.onResult("bigo", true);
                    }
                }
            });
            // A true return means initialization started; the listener reports completion.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks the Bigo SDK initialization state.
     *
     * Typical usage:
     * <pre>{@code
     * BigoHelper.setInitialized(true);
     * }</pre>
     *
     * @param initialized {@code true} when the Bigo SDK finished initialization
     * @return the value provided for chaining
     */
    public static boolean setInitialized(boolean initialized) {
        return BigoHelper.initialized = initialized;
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initBigo(context, listener); }
}
