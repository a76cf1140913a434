// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: the banner's events.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
