// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the banner view. loadAd answers "loaded" on the main
// looper with the plain ad; a tap is a click, its first time on screen the impression.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdPage;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        AdListener listener = config.listener;
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), placementId, () -> listener.onAdClicked(this)));
            AdPage.onShown(this, () -> listener.onLoggingImpression(this));
            listener.onAdLoaded(this);
        });
    }

    /**
     * Always false here; Audience Network gives true once a loaded ad is invalid.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void destroy() {
        removeAllViews();
    }
}
