// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a BannerAd (see AdRequest).
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    private BannerAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, BannerAdRequest> {
        public Builder withAdSizes(AdSize... sizes) {
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId);
        }
    }
}
