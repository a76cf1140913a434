// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: the static SDK. init and loads
// answer on the main looper; show opens the plain full-screen page, whose start, click and completion (on
// closing the page) come back to the show listener. No network is reached.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import adstub.AdPage;

public class UnityAds {
    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        AdPage.post(() -> {
            initialized = true;
            // Never fails here, unlike Unity Ads.
            listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdPage.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        AdPage.open(activity, placementId, new AdPage.Events() {
            public void shown() {
                listener.onUnityAdsShowStart(placementId);
            }

            public void clicked() {
                listener.onUnityAdsShowClick(placementId);
            }

            public void closed() {
                // Always COMPLETED here; Unity Ads can report SKIPPED.
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
