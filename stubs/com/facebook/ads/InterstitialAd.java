// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the interstitial (see FullScreenAd).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void displayed() {
        listener.onInterstitialDisplayed(this);
    }

    @Override
    void dismissed() {
        listener.onInterstitialDismissed(this);
    }
}
