// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the load callback that every ad type's own extends.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
