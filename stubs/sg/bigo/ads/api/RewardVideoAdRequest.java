// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a RewardVideoAd (see AdRequest).
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends AdRequest {
    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, RewardVideoAdRequest> {
        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
