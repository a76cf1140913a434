// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: banner sizes.
package com.chartboost.sdk;

public class Banner {
    public enum BannerSize {
        STANDARD, MEDIUM, LEADERBOARD
    }
}
