// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the splash ad. preLoad answers "loaded" on
// the main looper; show(container) puts the plain ad and a Skip button in the container: show, click and
// dismiss (Skip) come back to the show listener. (show is not called in the tree yet: the missing
// cm.mediation.component.MintegralSplashAdActivity is where it belongs.)
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import adstub.AdPage;

public class MBSplashHandler {
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        this.unitId = unitId;
    }

    /**
     * Logo is ignored.
     */
    public void setLogoView(View logo, int width, int height) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        AdPage.post(() -> {
            ready = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        ready = false;
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(AdPage.plate(container.getContext(), unitId, () -> showListener.onAdClicked(ids)),
                new LinearLayout.LayoutParams(-1, 0, 1));
        // Only Skip dismisses; no countdown ticks or timeout as in Mintegral's splash.
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            container.removeView(page);
            showListener.onDismiss(ids, 1);
        });
        page.addView(skip);
        container.addView(page);
        AdPage.post(() -> showListener.onShowSuccessed(ids));
    }
}
