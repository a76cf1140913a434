// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the native ad's root view (bound by layouts). Given its ad, a tap on it
// or its asset views is a click and its first time on screen the impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdPage;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View iconView, headlineView, bodyView, callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        View.OnClickListener click = v -> ad.listener.onAdClicked();
        for (View v : new View[]{this, mediaView, iconView, headlineView, bodyView, callToActionView}) {
            if (v != null) v.setOnClickListener(click);
        }
        AdPage.onShown(this, () -> ad.listener.onAdImpression());
    }

    public void setMediaView(MediaView v) {
        mediaView = v;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public View getIconView() {
        return iconView;
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    public View getCallToActionView() {
        return callToActionView;
    }
}
