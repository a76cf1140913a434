// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here: the interstitial. Its dialog shows an ad on the plain full-screen page,
// whose display, click and hide come back through the dialog's listeners.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import adstub.AdPage;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener display;
            private AppLovinAdClickListener click;

            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                display = listener;
            }

            public void setAdClickListener(AppLovinAdClickListener listener) {
                click = listener;
            }

            public void showAndRender(AppLovinAd ad) {
                AdPage.open(context, ad.getZoneId(), new AdPage.Events() {
                    public void shown() {
                        if (display != null) display.adDisplayed(ad);
                    }

                    public void clicked() {
                        if (click != null) click.adClicked(ad);
                    }

                    public void closed() {
                        if (display != null) display.adHidden(ad);
                    }
                });
            }
        };
    }
}
