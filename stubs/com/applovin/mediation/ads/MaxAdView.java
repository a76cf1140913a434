// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: the banner view. loadAd answers "loaded" on the main
// looper with the plain ad; a tap is a click; its first time on screen is the display and revenue event.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

import adstub.AdPage;

public class MaxAdView extends FrameLayout {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenue;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenue = listener;
    }

    public void loadAd() {
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), ad.getAdUnitId(), () -> listener.onAdClicked(ad)));
            AdPage.onShown(this, () -> {
                listener.onAdDisplayed(ad);
                if (revenue != null) revenue.onAdRevenuePaid(ad);
            });
            listener.onAdLoaded(ad);
        });
    }

    /**
     * Banners never refresh here, unlike MAX, whose banners reload on a timer by default.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        removeAllViews();
    }
}
