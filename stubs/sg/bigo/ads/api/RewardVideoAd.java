// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the rewarded video (see FullScreenAd); the reward
// is earned by closing the page.
package sg.bigo.ads.api;

public class RewardVideoAd extends FullScreenAd {
    RewardVideoAd(String slotId) {
        super(slotId);
    }

    @Override
    void beforeClosed() {
        // Rewards any close here; Bigo rewards a watched video.
        if (listener instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) listener).onAdRewarded();
    }
}
