// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the interstitial's events.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onResourceLoadSuccess(MBridgeIds ids);

    void onResourceLoadFail(MBridgeIds ids, String message);

    void onLoadCampaignSuccess(MBridgeIds ids);

    void onAdShow(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String message);

    void onAdClose(MBridgeIds ids, RewardInfo info);

    void onVideoComplete(MBridgeIds ids);

    void onAdClicked(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);

    void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info);
}
