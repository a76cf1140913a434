// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: init, which answers
// "success" on the main looper; nothing reaches a network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import adstub.AdPage;

public class PAGSdk {
    private static boolean initSuccess;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        AdPage.setApp(context);
        AdPage.post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
