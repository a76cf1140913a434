// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the load callback.
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
