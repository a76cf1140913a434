// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the rewarded video. load answers
// "loaded" on the main looper; show opens the plain full-screen page, whose show, click and close (a complete
// view, so rewarded) come back to the listener.
package com.mbridge.msdk.out;

import android.content.Context;

import adstub.AdPage;

public class MBRewardVideoHandler {
    private final Context context;
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardPlus(boolean plus) {
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        AdPage.post(() -> {
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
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
                listener.onVideoAdClicked(ids);
            }

            public void closed() {
                listener.onVideoComplete(ids);
                // Every close counts as a full view and earns the reward, unlike Mintegral.
                listener.onAdClose(ids, new RewardInfo(true));
            }
        });
    }
}
