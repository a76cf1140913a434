// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the InterstitialAd loader (see AdLoader).
package sg.bigo.ads.api;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener, InterstitialAd::new);
    }

    public static class Builder extends AdLoader.Builder<Builder, InterstitialAd, InterstitialAdLoader> {
        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
