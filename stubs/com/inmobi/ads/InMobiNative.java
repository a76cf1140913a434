// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: the native ad: plain texts named after the placement,
// no icon. load answers "loaded" on the main looper; its primary view's first time on screen is the impression
// and a reported click the click.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import adstub.AdPage;

public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        AdPage.post(() -> listener.onAdLoadSucceeded(this, new AdMetaInfo()));
    }

    /**
     * Width and convertView are ignored; a new view is built every call.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = AdPage.plate(context, getAdTitle(), this::reportAdClickAndOpenLandingPage);
        AdPage.onShown(view, () -> listener.onAdImpression(this));
        return view;
    }

    public String getAdIconUrl() {
        return "";
    }

    public String getAdTitle() {
        return "Ad: " + placementId;
    }

    public String getAdDescription() {
        return String.valueOf(placementId);
    }

    public String getAdCtaText() {
        return "Open";
    }

    public void reportAdClickAndOpenLandingPage() {
        listener.onAdClicked(this);
    }

    public void destroy() {
    }
}
