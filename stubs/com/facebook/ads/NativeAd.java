// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the native ad: plain texts named after the placement.
// loadAd answers "loaded" on the main looper; once registered, a tap on its views is a click and its first
// time on screen the impression.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import adstub.AdPage;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        AdPage.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
            listener.onMediaDownloaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return "Ad: " + placementId;
    }

    public String getAdBodyText() {
        return placementId;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(x -> listener.onAdClicked(this));
        }
        AdPage.onShown(view, () -> listener.onLoggingImpression(this));
    }

    /**
     * Empty here, so registered views keep sending clicks; the real SDK detaches them.
     */
    public void unregisterView() {
    }

    public void destroy() {
        loaded = false;
    }
}
