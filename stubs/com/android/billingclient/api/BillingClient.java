// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not served by the registries
// here): connects at once and answers unpaid (no purchases). Only a test's own call to
// setPurchasesForTest makes a purchase, which then reaches the connected clients' listeners.
package com.android.billingclient.api;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<BillingClient> connected = new ArrayList<>();
    private static List<Purchase> purchases = Collections.emptyList();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (connected) {
            if (!connected.contains(this)) connected.add(this);
        }
        // Setup always succeeds at once, on the calling thread, unlike Play Billing, which reports
        // setup asynchronously.
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
        synchronized (connected) {
            connected.remove(this);
        }
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(ok(), new ArrayList<>(purchases));
    }

    @VisibleForTesting
    public static void setPurchasesForTest(List<Purchase> testPurchases) {
        purchases = new ArrayList<>(testPurchases);
        List<BillingClient> clients;
        synchronized (connected) {
            clients = new ArrayList<>(connected);
        }
        for (BillingClient client : clients) {
            if (client.listener != null) client.listener.onPurchasesUpdated(ok(), new ArrayList<>(purchases));
        }
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
