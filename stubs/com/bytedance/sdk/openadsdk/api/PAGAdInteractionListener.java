// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the show, click and dismiss events that every ad type's listener has.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
