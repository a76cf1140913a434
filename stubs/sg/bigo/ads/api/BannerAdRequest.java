// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a BannerAd.
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    private BannerAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId);
        }
    }
}
