// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: an image of a native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGImageItem {
    String getImageUrl();
}
