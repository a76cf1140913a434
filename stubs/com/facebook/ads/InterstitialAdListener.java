// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the interstitial's events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
