// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: a loaded ad: a plain one of the
// "applovin" network named after its ad unit; it pays nothing (revenue 0).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "applovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    /**
     * Always 0, unlike MAX, which reports the ad's revenue.
     */
    public double getRevenue() {
        return 0;
    }

    public String getRevenuePrecision() {
        return "undefined";
    }
}
