// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: an ad's events.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdImpression();

    void onAdOpened();
}
