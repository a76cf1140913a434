// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the base of native ads.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
}
