// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here:
// init answers "initialized" on the main looper; nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adstub.AdPage;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdPage.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
