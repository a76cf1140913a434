// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the rewarded video's events.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
