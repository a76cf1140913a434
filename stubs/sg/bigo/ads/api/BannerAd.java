// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the banner: its view is the plain ad, a tap on it a click,
// its first time on screen the impression.
package sg.bigo.ads.api;

import android.view.View;

import adstub.AdPage;

public class BannerAd extends Ad {
    private final View view;

    BannerAd(String slotId) {
        super(slotId);
        view = AdPage.plate(AdPage.app(), slotId, () -> {
            if (listener != null) listener.onAdClicked();
        });
        AdPage.onShown(view, () -> {
            if (listener != null) listener.onAdImpression();
        });
    }

    public View adView() {
        return view;
    }
}
