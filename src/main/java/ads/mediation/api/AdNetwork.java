/*
 * Contract for each mediation adapter: load and show methods per ad format, each taking an
 * Activity. Loads take a MediationAdManager.AdHolder; shows take one or two strings and an
 * AdListener2 that receives events. Every operation reports a boolean. MediationManager registers
 * twelve adapter classes under this interface.
 */
package ads.mediation.api;

import android.app.Activity;
import android.view.ViewGroup;

import ads.mediation.plan.MediationAdManager;
import app.services2.BaseCallback;

public interface AdNetwork extends BaseCallback {
    boolean loadBanner(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder);

    boolean loadInterstitial(Activity activity, MediationAdManager.AdHolder adHolder);

    boolean loadRewarded(Activity activity, MediationAdManager.AdHolder adHolder);

    boolean loadSplash(Activity activity, MediationAdManager.AdHolder adHolder);

    String getNetworkName();

    boolean isAdAvailable(Object obj);

    boolean isReady2();

    boolean setAdListener(MediationAdManager.AdHolder adHolder);

    boolean showAdWithScene(Activity activity, String str, String str2, AdListener2 adListener2);

    boolean showBannerAd(Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder);

    boolean showInterstitialAd(Activity activity, String str, AdListener2 adListener2);

    boolean showNative(Activity activity, String str, AdListener2 adListener2);

    boolean showRewardedVideo(Activity activity, String str, AdListener2 adListener2);

    boolean showSplash(Activity activity, String str, AdListener2 adListener2);
}
