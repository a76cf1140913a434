// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the native ad's request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
