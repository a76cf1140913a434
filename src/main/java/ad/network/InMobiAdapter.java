/*
 * Starts the InMobi SDK and builds a native ad view from the InMobiNative held in
 * AdHolder.adObject. initialize reads the account id through AppUtils.getMetaData and sends a
 * fixed consent object. The completion callback sets the static initialized flag, which
 * isInitialized reads so that repeated starts are skipped. createNativeAdView inflates a layout,
 * fills the title, description and button text, and loads the icon with Picasso. Clicks on the
 * icon, texts and button go to the SDK's report-and-open call.
 */
package ad.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cm.mediation.R;

import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.squareup.picasso.Picasso;

import ads.callback.AdResultListener;
import ads.mediation.plan.MediationAdManager;
import app.stats.AppUtils;

import org.json.JSONObject;

public class InMobiAdapter {
    public static boolean initialized;

    /**
     * Returns null when the context, the holder or its ad object is missing. layoutResId 0 uses
     * the bundled inmobi_native_ad layout; a custom layout needs the same view ids.
     */
    public static View createNativeAdView(Context context, MediationAdManager.AdHolder adHolder, int layoutResId) {
        if (context == null || adHolder == null || adHolder.adObject == null) {
            return null;
        }

        final InMobiNative nativeAd = (InMobiNative) adHolder.adObject;
        View adView = View.inflate(context, layoutResId == 0 ? R.layout.inmobi_native_ad : layoutResId, null);

        final FrameLayout containerView = adView.findViewById(R.id.ad_media);
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        TextView titleView = adView.findViewById(R.id.ad_title);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button ctaButton = adView.findViewById(R.id.ad_cta);

        // The primary view needs the container's measured width, so add it after layout
        containerView.post(new Runnable() {
            @Override
            public void run() {
                View primaryView = nativeAd.getPrimaryViewOfWidth(context, adView, containerView, containerView.getWidth());
                containerView.addView(primaryView);
            }
        });

        // The icon is loaded only when a URL exists; otherwise the view keeps whatever the layout
        // shows.
        if (!TextUtils.isEmpty(nativeAd.getAdIconUrl())) {
            Picasso.get()
                    .load(nativeAd.getAdIconUrl()).into(iconView);
        }
        // No view is registered with the SDK here; each of the four clickable views reports the
        // click and opens the landing page through its own listener.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });

        titleView.setText(nativeAd.getAdTitle());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });

        bodyView.setText(nativeAd.getAdDescription());
        bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });

        ctaButton.setText(nativeAd.getAdCtaText());
        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        return adView;
    }

    public static boolean setInitialized(boolean init) {
        initialized = init;
        return init;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns true as soon as the init call is issued; the flag changes only when
     * onInitializationComplete runs.
     */
    public static boolean initialize(Context context, AdResultListener listener) {
        if (context == null) {
            return false;
        }
        if (isInitialized()) {
            return true;
        }

        String accountId = AppUtils.getMetaData(context, "com.inmobi.app_id");
        if (TextUtils.isEmpty(accountId)) {
            return false;
        }

        try {
            // The same consent values go with every init request; JSONObject.put can throw
            // JSONException, which the catch below turns into false.
            JSONObject consentObject = new JSONObject();
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "0");
            InMobiSdk.init(context, accountId, consentObject, new SdkInitializationListener() {
                @Override
                public void onInitializationComplete(@Nullable Error error) {
                    // A failed completion sets the flag to false, so a later initialize call tries
                    // again.
                    setInitialized(error == null);
                    if (listener != null) listener.onResult("inmobi", error == null);
                }
            });
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return initialize(context, listener); }
}
