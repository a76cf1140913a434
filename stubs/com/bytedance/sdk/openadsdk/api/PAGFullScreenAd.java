// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: what the interstitial, rewarded and app-open
// ads share: show opens the plain full-screen page, whose show, click and close come back to the listener.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

import adstub.AdPage;

public abstract class PAGFullScreenAd {
    private final String placementId;
    protected PAGAdInteractionListener listener;

    protected PAGFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void show(Activity activity) {
        AdPage.open(activity, placementId, new AdPage.Events() {
            public void shown() {
                if (listener != null) listener.onAdShowed();
            }

            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            public void closed() {
                if (listener == null) return;
                beforeDismissed();
                listener.onAdDismissed();
            }
        });
    }

    protected void beforeDismissed() {
    }
}
