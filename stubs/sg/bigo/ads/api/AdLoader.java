// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what every ad loader does: loadAd answers
// "loaded" on the main looper with a plain ad of the request's slot.
package sg.bigo.ads.api;

abstract class AdLoader<T, R extends AdRequest> {
    private final AdLoadListener<T> listener;

    AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    abstract T create(String slotId);

    public void loadAd(R request) {
        adstub.AdPage.post(() -> listener.onAdLoaded(create(request.slotId)));
    }
}
