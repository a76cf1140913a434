// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the RewardVideoAd loader (see AdLoader).
package sg.bigo.ads.api;

public class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {
    private RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        super(listener, RewardVideoAd::new);
    }

    public static class Builder extends AdLoader.Builder<Builder, RewardVideoAd, RewardVideoAdLoader> {
        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
