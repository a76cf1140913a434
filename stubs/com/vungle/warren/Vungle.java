// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the static SDK. init and loads
// answer on the main looper; playAd opens the plain full-screen page, whose start/view, click, reward and end
// (on closing the page) come back to the play callback. No network is reached.
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import adstub.AdPage;

public class Vungle {
    static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;

    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        AdPage.setApp(context);
        AdPage.post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        AdPage.post(() -> {
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        loaded.remove(placementId);
        boolean[] clicked = {false};
        AdPage.open(AdPage.app(), placementId, new AdPage.Events() {
            public void shown() {
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
            }

            public void clicked() {
                clicked[0] = true;
                callback.onAdClick(placementId);
            }

            public void closed() {
                // Rewards and reports completion on every close here; Vungle rewards only a
                // completed view.
                callback.onAdRewarded(placementId);
                callback.onAdEnd(placementId, true, clicked[0]);
            }
        });
    }
}
