// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a InterstitialAd.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    private InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
