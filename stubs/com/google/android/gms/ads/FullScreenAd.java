// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: what its
// full-screen ads (interstitial, app-open, rewarded) share. A load answers on the main looper, "loaded" or, for a unit a test
// set so, no fill; show opens the plain full-screen page, whose show, click and close come back through the
// FullScreenContentCallback.
package com.google.android.gms.ads;

import android.app.Activity;

import adstub.AdPage;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void answer(T ad, AdLoadCallback<T> callback) {
        AdPage.post(() -> {
            if (AdPage.noFill(((FullScreenAd) ad).adUnitId)) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(ad);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Opens the page; onClose runs when it closes, before the dismiss is reported. */
    protected void open(Activity activity, Runnable onClose) {
        // Opens on every call; the real SDK fails a second show through
        // onAdFailedToShowFullScreenContent.
        AdPage.open(activity, AdActivity.class, adUnitId, new AdPage.Events() {
            public void shown() {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }

            public void clicked() {
                callback.onAdClicked();
            }

            public void closed() {
                onClose.run();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
