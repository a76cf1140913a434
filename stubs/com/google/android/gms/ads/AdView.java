// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the banner view. A load answers "loaded" on the main looper with the plain
// ad; a tap is a click; the impression comes when it is first on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdPage;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Size is ignored; the real view needs one before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), adUnitId, () -> listener.onAdClicked()));
            AdPage.onShown(this, () -> listener.onAdImpression());
            listener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
