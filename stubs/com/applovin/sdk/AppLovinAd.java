// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here: a loaded ad: a plain one named after its zone.
package com.applovin.sdk;

public class AppLovinAd {
    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
