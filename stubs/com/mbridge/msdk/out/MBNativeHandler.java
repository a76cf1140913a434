// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the native ad loader. load answers
// "loaded" on the main looper with one plain campaign; once registered, a tap on its click views is a click
// and its first time on screen the impression.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.AdPage;

public class MBNativeHandler {
    private final String unitId;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        unitId = String.valueOf(properties.get("unit_id"));
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always one campaign and never a failure here.
        AdPage.post(() -> listener.onAdLoaded(Collections.singletonList(new Campaign(unitId)), 0));
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        for (View v : clickViews) {
            v.setOnClickListener(x -> listener.onAdClick(campaign));
        }
        AdPage.onShown(view, () -> listener.onLoggingImpression(0));
    }

    public void release() {
    }
}
