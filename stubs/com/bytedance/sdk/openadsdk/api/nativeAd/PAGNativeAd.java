// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the native ad. loadAd answers "loaded"
// on the main looper; once registered, a tap on its click views is a click and its first time on screen "showed".
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstub.AdPage;

public class PAGNativeAd {
    private final PAGNativeAdData data;

    private PAGNativeAd(String placementId) {
        data = new PAGNativeAdData(placementId);
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        AdPage.post(() -> listener.onAdLoaded(new PAGNativeAd(placementId)));
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (View v : views) {
            if (v != null) v.setOnClickListener(x -> listener.onAdClicked());
        }
        AdPage.onShown(container, listener::onAdShowed);
    }
}
