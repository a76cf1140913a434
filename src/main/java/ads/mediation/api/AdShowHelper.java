/*
 * Static fallbacks for the formats an AdNetwork does not serve. Every load and show helper returns
 * false, and both availability helpers return true, whatever the arguments, nulls included. None
 * of them reads a parameter or calls the adapter, so invoking one has no side effects.
 */
package ads.mediation.api;

import android.app.Activity;
import android.view.ViewGroup;

import ads.mediation.plan.MediationAdManager;

public final class AdShowHelper {
    /**
     * Returns true for any adapter and object, including null, so it never reports an ad as
     * missing.
     */
    public static boolean isAdAvailable(AdNetwork adNetwork, Object obj) {
        return true;
    }

    /**
     * Each load helper, whether for banner, interstitial or rewarded, declines with false without
     * touching the Activity, container or AdHolder.
     */
    public static boolean loadBanner(AdNetwork adNetwork, Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) {
        return false;
    }

    public static boolean loadInterstitial(AdNetwork adNetwork, Activity activity, MediationAdManager.AdHolder adHolder) {
        return false;
    }

    /**
     * The show helpers return false without calling the listener, so no AdListener2 callback fires
     * for a declined show.
     */
    public static boolean showInterstitialAd(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) {
        return false;
    }

    public static boolean showRewardedVideo(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) {
        return false;
    }

    // Defaults for the formats an adapter does not serve: not accepted.
    public static boolean showInterstitial(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) { return false; }

    public static boolean showRewarded(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) { return false; }

    public static boolean showRewardedAd(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) { return false; }

    public static boolean defaultShowInterstitialAd(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) { return false; }

    public static boolean defaultShowRewardedVideo(AdNetwork adNetwork, Activity activity, String str, AdListener2 adListener2) { return false; }

    public static boolean loadRewarded(AdNetwork adNetwork, Activity activity, MediationAdManager.AdHolder adHolder) { return false; }

    public static boolean loadRewardedAd(AdNetwork adNetwork, Activity activity, MediationAdManager.AdHolder adHolder) { return false; }

    public static boolean defaultLoadRewarded(AdNetwork adNetwork, Activity activity, MediationAdManager.AdHolder adHolder) { return false; }

    public static boolean defaultLoadBanner(AdNetwork adNetwork, Activity activity, ViewGroup viewGroup, MediationAdManager.AdHolder adHolder) { return false; }

    /**
     * Gives the same unconditional true as isAdAvailable.
     */
    public static boolean defaultIsAdAvailable(AdNetwork adNetwork, Object obj) { return true; }
}
