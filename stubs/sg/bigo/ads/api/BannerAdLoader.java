// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the BannerAd loader (see AdLoader).
package sg.bigo.ads.api;

public class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {
    private BannerAdLoader(AdLoadListener<BannerAd> listener) {
        super(listener);
    }

    @Override
    BannerAd create(String slotId) {
        return new BannerAd(slotId);
    }

    public static class Builder {
        private AdLoadListener<BannerAd> listener;

        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            this.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
