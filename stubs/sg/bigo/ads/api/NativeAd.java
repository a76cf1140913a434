// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the native ad: plain texts named after the slot. Once
// registered, a tap on its click views is a click and its first time on screen the impression.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import adstub.AdPage;

public class NativeAd extends Ad {
    NativeAd(String slotId) {
        super(slotId);
    }

    public String getTitle() {
        return "Ad: " + slotId;
    }

    public String getDescription() {
        return slotId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(ViewGroup view, MediaView media, ImageView icon, AdOptionsView options,
                                           List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked();
            });
        }
        AdPage.onShown(view, () -> {
            if (listener != null) listener.onAdImpression();
        });
    }
}
