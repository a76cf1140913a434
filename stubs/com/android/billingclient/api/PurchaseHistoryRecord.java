// Stand-in for com.android.billingclient.api.PurchaseHistoryRecord (Play Billing, not served by the registries here):
// the app only passes it on, and the stand-in client never produces one.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
