// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: init, which answers "complete"
// (no error) on the main looper; nothing reaches a network.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

import adstub.AdPage;

public class InMobiSdk {
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        // Never fails, unlike InMobi.
        AdPage.post(() -> listener.onInitializationComplete(null));
    }
}
