// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: init, which answers on the main looper;
// nothing reaches a network.
package sg.bigo.ads;

import android.content.Context;

import adstub.AdPage;
import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        AdPage.setApp(context);
        AdPage.post(listener::onInitialized);
    }

    public interface InitListener {
        void onInitialized();
    }
}
