// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: the native ad loader. loadAd answers "loaded" on
// the main looper with the given view showing the plain ad (its title: the ad unit); a tap on it is a click,
// its first time on screen the revenue event.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import adstub.AdPage;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenue;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenue = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxAd ad = new MaxAd(adUnitId);
        AdPage.post(() -> {
            TextView title = view.findViewById(view.binder.titleId);
            if (title != null) title.setText("Ad: " + adUnitId);
            view.setOnClickListener(v -> listener.onNativeAdClicked(ad));
            AdPage.onShown(view, () -> {
                if (revenue != null) revenue.onAdRevenuePaid(ad);
            });
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /**
     * Does nothing, unlike MAX, which releases the ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
