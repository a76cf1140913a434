// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the native ad's events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
