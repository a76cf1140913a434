// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing, not served by the registries here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
