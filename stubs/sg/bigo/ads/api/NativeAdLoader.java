// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the NativeAd loader (see AdLoader).
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener, NativeAd::new);
    }

    public static class Builder extends AdLoader.Builder<Builder, NativeAd, NativeAdLoader> {
        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
