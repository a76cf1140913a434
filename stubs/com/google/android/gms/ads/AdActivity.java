// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the SDK's full-screen ad activity, here the plain stand-in page
// (the app watches for this class name to cover the page with its click shield).
package com.google.android.gms.ads;

import adstub.AdPage;

public class AdActivity extends AdPage {
}
