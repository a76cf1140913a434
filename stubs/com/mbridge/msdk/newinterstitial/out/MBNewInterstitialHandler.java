// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the interstitial. load answers
// "loaded" on the main looper; show opens the plain full-screen page, whose show, click and close come back to
// the listener.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstub.AdPage;

public class MBNewInterstitialHandler {
    private final Context context;
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; nothing plays.
     */
    public void playVideoMute(int mute) {
    }

    public void load() {
        AdPage.post(() -> {
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        AdPage.open(context, unitId, new AdPage.Events() {
            public void shown() {
                listener.onAdShow(ids);
            }

            public void clicked() {
                listener.onAdClicked(ids);
            }

            public void closed() {
                // Closing never fires onVideoComplete or a reward here.
                listener.onAdClose(ids, new RewardInfo(false));
            }
        });
    }
}
