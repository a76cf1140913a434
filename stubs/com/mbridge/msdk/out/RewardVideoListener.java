// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the rewarded video's events.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(MBridgeIds ids);

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String message);

    void onAdShow(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String message);

    void onVideoComplete(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo info);

    void onEndcardShow(MBridgeIds ids);

    void onVideoAdClicked(MBridgeIds ids);
}
