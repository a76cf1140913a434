// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: what the interstitial and the rewarded video
// share. loadAd answers "loaded" on the main looper; show opens the plain full-screen page, whose show
// (impression), click and close come back to the listener.
package com.facebook.ads;

import android.content.Context;

import adstub.AdPage;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Context context;
    private final String placementId;
    L listener;
    private boolean loaded;

    FullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        AdPage.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        // Never true here; the real SDK turns true once a loaded ad expires.
        return false;
    }

    public boolean show() {
        loaded = false;
        AdPage.open(context, placementId, new AdPage.Events() {
            public void shown() {
                displayed();
                listener.onLoggingImpression(FullScreenAd.this);
            }

            public void clicked() {
                listener.onAdClicked(FullScreenAd.this);
            }

            public void closed() {
                dismissed();
            }
        });
        return true;
    }

    void displayed() {
    }

    abstract void dismissed();

    public void destroy() {
        loaded = false;
    }
}
