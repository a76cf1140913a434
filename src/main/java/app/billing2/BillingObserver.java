/*
 * Bridges Google Play Billing callbacks to the app's BillingListener subscribers. The constructor
 * builds one listener object for each billing callback type and keeps it in a public field, so
 * code that starts billing calls can pass those same objects in. Each callback forwards its
 * BillingResult and payload unchanged to the subscribers through the inherited notifyAsync, so
 * subscribers see results without touching the billing client. Only the connection listener also
 * changes state: it sets billingReady on a successful setup and clears it when the service
 * disconnects.
 */
package app.billing2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.base.base.im.CMObserver;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.billing.BillingListener;

import java.util.List;

public class BillingObserver extends CMObserver<BillingListener> implements app.billing.BillingObserver {

    /**
     * Starts false, becomes true on a setup result with response code 0, and goes back to false on
     * disconnect; a failed setup leaves it as it was.
     */
    public boolean billingReady;

    /**
     * Starts null and nothing in this class assigns it.
     */
    public BillingClient billingClient;

    /**
     * Each listener field is created once in initListeners and holds a non-null forwarding object
     * once construction finishes.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener;
    public ConsumeResponseListener consumeListener;
    public PurchaseHistoryResponseListener purchaseHistoryListener;
    public PurchasesResponseListener purchasesListener;
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public BillingClientStateListener stateListener;
    public SkuDetailsResponseListener skuDetailsListener;

    /**
     * The fields are nulled first and then filled by initListeners, so every listener field is set
     * by the time the constructor returns.
     */
    public BillingObserver() {
        this.billingReady = false;
        this.billingClient = null;
        this.stateListener = null;
        this.skuDetailsListener = null;
        this.purchasesUpdatedListener = null;
        this.purchaseHistoryListener = null;
        this.purchasesListener = null;
        this.consumeListener = null;
        this.acknowledgeListener = null;
        this.initListeners();
    }

    /**
     * Writes the flag on the given observer and returns the same value, so each anonymous listener
     * can update the outer instance in one call.
     */
    public static boolean setBillingReady(BillingObserver observer, boolean ready) {
        observer.billingReady = ready;
        return ready;
    }

    /**
     * Declared final so a subclass cannot override it, because the constructor calls it before any
     * subclass constructor runs.
     */
    public final void initListeners() {
        this.stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                BillingObserver.setBillingReady(BillingObserver.this, false);
            }

            @Override
            public void onBillingSetupFinished(@NonNull final BillingResult result) {
                // Code 0 is BillingResponseCode.OK in the billing library; any other code leaves
                // billingReady unchanged.
                if (result.getResponseCode() == 0) {
                    BillingObserver.setBillingReady(BillingObserver.this, true);
                }

                // Subscribers are notified for success and failure alike and must check the
                // result's response code themselves.
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onConnectionResult(result));
            }
        };
        this.skuDetailsListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull final BillingResult result, @Nullable final List<SkuDetails> details) {
                // details may be null, for example on an error result, and is passed through as is
                // for subscribers to check.
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onSkuDetails(result, details));
            }
        };
        this.purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull final BillingResult result, @Nullable final List<Purchase> purchases) {
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onPurchasesUpdated(result, purchases));
            }
        };
        this.purchaseHistoryListener = new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull final BillingResult result, @Nullable final List<PurchaseHistoryRecord> history) {
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onHistoryResponse(result, history));
            }
        };
        this.consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull final BillingResult result, @NonNull final String outToken) {
                // The purchase token is passed along so subscribers can tell which consume request
                // this result answers.
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onConsumed(result, outToken));
            }
        };
        this.purchasesListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull final BillingResult result, @NonNull final List<Purchase> purchases) {
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onPurchasesQueried(result, purchases));
            }
        };
        this.acknowledgeListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull final BillingResult result) {
                BillingObserver.this.notifyAsync(stateObserver -> stateObserver.onAcknowledged(result));
            }
        };
    }
}
