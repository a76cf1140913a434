// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing, not served by the registries here).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
