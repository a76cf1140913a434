// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the banner view. load answers "loaded" on the
// main looper with the plain ad; a tap is a click, its first time on screen the impression.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdPage;

public class MBBannerView extends FrameLayout {
    private final MBridgeIds ids = new MBridgeIds();
    private String unitId;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    /**
     * Size and placement ID are ignored here.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), unitId, () -> listener.onClick(ids)));
            AdPage.onShown(this, () -> listener.onLogImpression(ids));
            listener.onLoadSuccessed(ids);
        });
    }

    public void release() {
        removeAllViews();
    }
}
