// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a NativeAd (see AdRequest).
package sg.bigo.ads.api;

public class NativeAdRequest extends AdRequest {
    private NativeAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, NativeAdRequest> {
        public NativeAdRequest build() {
            return new NativeAdRequest(slotId);
        }
    }
}
