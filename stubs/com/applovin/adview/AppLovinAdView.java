// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here: the banner view. loadNextAd answers "received" on the main looper with
// the plain ad; a tap is a click; it is "displayed" when first on screen.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import adstub.AdPage;

public class AppLovinAdView extends FrameLayout {
    private final String zoneId;
    private AppLovinAdLoadListener load;
    private AppLovinAdDisplayListener display;
    private AppLovinAdClickListener click;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        load = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        display = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        click = listener;
    }

    /**
     * No ad is fetched and loading never fails, unlike AppLovin's view.
     */
    public void loadNextAd() {
        AppLovinAd ad = new AppLovinAd(zoneId);
        AdPage.post(() -> {
            removeAllViews();
            addView(AdPage.plate(getContext(), zoneId, () -> click.adClicked(ad)));
            AdPage.onShown(this, () -> display.adDisplayed(ad));
            load.adReceived(ad);
        });
    }
}
