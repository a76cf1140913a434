// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here:
// the SDK instance, its settings and ad service; init answers on the main looper and nothing reaches a network.
package com.applovin.sdk;

import android.content.Context;

import java.util.List;

import adstub.AdPage;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final Settings settings = new Settings();
    private final AdService adService = new AdService();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AdPage.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public Settings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
    }

    public AdService getAdService() {
        return adService;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /**
     * These setters drop their value, unlike AppLovin, which applies each setting.
     */
    public static class Settings {
        public void setMuted(boolean muted) {
        }

        public void setCreativeDebuggerEnabled(boolean enabled) {
        }

        public void setTestDeviceAdvertisingIds(List<String> ids) {
        }
    }

    /** Loads answer "received" on the main looper with a plain ad named after its zone. */
    public static class AdService {
        public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
            AdPage.post(() -> listener.adReceived(new AppLovinAd(zoneId)));
        }
    }
}
