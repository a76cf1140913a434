// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the banner settings.
package com.vungle.warren;

public class BannerAdConfig {
    public void setAdSize(AdConfig.AdSize size) {
    }

    public void setMuted(boolean muted) {
    }
}
