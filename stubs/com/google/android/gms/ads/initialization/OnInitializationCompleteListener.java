// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the init callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
