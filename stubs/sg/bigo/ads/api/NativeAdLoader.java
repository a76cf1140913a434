// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the NativeAd loader (see AdLoader).
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    NativeAd create(String slotId) {
        return new NativeAd(slotId);
    }

    public static class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
