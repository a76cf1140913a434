// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the interstitial (see FullScreenAd).
package sg.bigo.ads.api;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String slotId) {
        super(slotId);
    }
}
