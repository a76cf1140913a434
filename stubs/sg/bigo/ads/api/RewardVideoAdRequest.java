// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a RewardVideoAd.
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends AdRequest {
    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
