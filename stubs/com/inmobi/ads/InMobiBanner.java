// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: the banner view. load answers "loaded" on the main
// looper with the plain ad; a tap is a click.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

import adstub.AdPage;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setBannerSize(int width, int height) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always loads here; InMobi requests an ad and may fail.
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), String.valueOf(placementId), () -> listener.onAdClicked(this, new HashMap<>())));
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public enum AnimationType {
        ANIMATION_OFF
    }
}
