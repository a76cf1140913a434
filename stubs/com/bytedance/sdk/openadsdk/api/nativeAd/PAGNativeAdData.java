// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the native ad's content: plain texts named
// after the placement, no icon.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.widget.TextView;

import adstub.AdPage;

public class PAGNativeAdData {
    private final String placementId;

    PAGNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public View getAdLogoView() {
        TextView logo = new TextView(AdPage.app());
        logo.setText("AD");
        return logo;
    }

    public View getMediaView() {
        return new View(AdPage.app());
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public String getTitle() {
        return "Ad: " + placementId;
    }

    public String getDescription() {
        return placementId;
    }

    public String getButtonText() {
        return "Open";
    }
}
