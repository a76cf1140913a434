// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing, not served by the registries here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
