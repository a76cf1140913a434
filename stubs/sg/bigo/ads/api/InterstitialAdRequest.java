// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a request for a InterstitialAd (see AdRequest).
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    private InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, InterstitialAdRequest> {
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
