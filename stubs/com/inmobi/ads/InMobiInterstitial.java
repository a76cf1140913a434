// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: the interstitial (also the rewarded ad). load
// answers "loaded" on the main looper; show opens the plain full-screen page: display, click, rewards (earned
// by closing the page) and dismiss come back to the listener.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

import adstub.AdPage;

public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        AdPage.post(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        AdPage.open(context, String.valueOf(placementId), new AdPage.Events() {
            public void shown() {
                listener.onAdDisplayed(InMobiInterstitial.this, new AdMetaInfo());
            }

            public void clicked() {
                listener.onAdClicked(InMobiInterstitial.this, new HashMap<>());
            }

            public void closed() {
                // Rewards on every close here; InMobi unlocks them only for rewarded placements
                // when earned.
                listener.onRewardsUnlocked(InMobiInterstitial.this, new HashMap<>());
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
    }
}
