// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the app-open ad's request.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    /**
     * Ignores the timeout, which Pangle applies to the load.
     */
    public void setTimeout(int millis) {
    }
}
