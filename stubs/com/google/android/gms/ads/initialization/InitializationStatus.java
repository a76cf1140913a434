// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the status that init reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
