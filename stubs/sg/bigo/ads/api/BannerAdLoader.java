// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the BannerAd loader (see AdLoader).
package sg.bigo.ads.api;

public class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {
    private BannerAdLoader(AdLoadListener<BannerAd> listener) {
        super(listener, BannerAd::new);
    }

    public static class Builder extends AdLoader.Builder<Builder, BannerAd, BannerAdLoader> {
        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
