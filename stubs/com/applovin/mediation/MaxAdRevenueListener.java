// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: the revenue event.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
