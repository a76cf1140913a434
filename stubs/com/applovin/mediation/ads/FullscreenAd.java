// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: what the interstitial and the rewarded ad
// share. loadAd answers "loaded" on the main looper; showAd opens the plain full-screen page: display (with the
// revenue event), click and hide come back through the listeners.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import adstub.AdPage;

abstract class FullscreenAd {
    final MaxAd ad;
    private final Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenue;
    private boolean ready;

    FullscreenAd(String adUnitId, Activity activity) {
        this.ad = new MaxAd(adUnitId);
        this.activity = activity;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenue = listener;
    }

    public void loadAd() {
        // Loading never fails, unlike MAX, which can call onAdLoadFailed.
        AdPage.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AdPage.open(activity, ad.getAdUnitId(), new AdPage.Events() {
            public void shown() {
                listener.onAdDisplayed(ad);
                if (revenue != null) revenue.onAdRevenuePaid(ad);
            }

            public void clicked() {
                listener.onAdClicked(ad);
            }

            public void closed() {
                beforeHidden();
                listener.onAdHidden(ad);
            }
        });
    }

    void beforeHidden() {
    }

    public void destroy() {
        ready = false;
    }
}
