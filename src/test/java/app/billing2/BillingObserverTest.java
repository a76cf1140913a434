package app.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import app.billing.BillingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingObserverTest {
    private final List<Purchase> queried = new ArrayList<>();
    private final List<Purchase> updated = new ArrayList<>();

    private final BillingListener listener = new BillingListener() {
        public void onSkuDetails(BillingResult result, List<SkuDetails> details) {}
        public void onConsumed(BillingResult result, String purchaseToken) {}
        public void onAcknowledged(BillingResult result) {}
        public void onPurchasesQueried(BillingResult result, List<Purchase> purchases) { queried.addAll(purchases); }
        public void onHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> history) {}
        public void onConnectionResult(BillingResult result) {}
        public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) { updated.addAll(purchases); }
    };

    @Test
    public void answersUnpaidUntilTheTestSetsAPurchase() throws Exception {
        BillingObserver observer = new BillingObserver();
        observer.addListener(listener);
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener(observer.purchasesUpdatedListener).enablePendingPurchases().build();
        client.startConnection(observer.stateListener);
        client.queryPurchasesAsync("inapp", observer.purchasesListener);
        ShadowLooper.idleMainLooper();
        assertTrue(observer.billingReady);
        assertTrue(queried.isEmpty());

        Purchase purchase = new Purchase("{\"productId\":\"premium\"}", "");
        BillingClient.setPurchasesForTest(Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(purchase), updated);
        client.endConnection();
        BillingClient.setPurchasesForTest(Collections.emptyList());
    }
}
