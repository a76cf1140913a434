// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what every ad loader does: loadAd answers
// "loaded" on the main looper with a plain ad of the request's slot; and its builder, which takes the listener.
package sg.bigo.ads.api;

import java.util.function.Function;

abstract class AdLoader<T, R extends AdRequest> {
    private final AdLoadListener<T> listener;
    private final Function<String, T> create;

    AdLoader(AdLoadListener<T> listener, Function<String, T> create) {
        this.listener = listener;
        this.create = create;
    }

    public void loadAd(R request) {
        // Never calls onError here, unlike Bigo loaders.
        adstub.AdPage.post(() -> listener.onAdLoaded(create.apply(request.slotId)));
    }

    abstract static class Builder<B, T, L> {
        AdLoadListener<T> listener;

        @SuppressWarnings("unchecked")
        public B withAdLoadListener(AdLoadListener<T> listener) {
            this.listener = listener;
            return (B) this;
        }

        public abstract L build();
    }
}
