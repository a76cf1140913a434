// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what the interstitial and the rewarded video
// share: show opens the plain full-screen page, whose open/impression, click and close come back to the listener.
package sg.bigo.ads.api;

import adstub.AdPage;

abstract class FullScreenAd extends Ad {
    FullScreenAd(String slotId) {
        super(slotId);
    }

    public void show() {
        AdPage.open(AdPage.app(), slotId, new AdPage.Events() {
            public void shown() {
                listener.onAdOpened();
                listener.onAdImpression();
            }

            public void clicked() {
                listener.onAdClicked();
            }

            public void closed() {
                beforeClosed();
                listener.onAdClosed();
            }
        });
    }

    void beforeClosed() {
    }
}
