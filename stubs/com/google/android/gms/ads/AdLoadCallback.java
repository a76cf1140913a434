// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the load callback of the full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
