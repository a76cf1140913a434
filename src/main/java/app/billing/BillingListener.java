/*
 * Callbacks for billing client results; every method receives the BillingResult of its operation,
 * plus any details, token, purchases or history that the operation returned.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingListener {

  void onSkuDetails(BillingResult result, List<SkuDetails> details);

  void onConsumed(BillingResult result, String purchaseToken);

  /**
   * Unlike onConsumed, this receives only the result, with no purchase token.
   */
  void onAcknowledged(BillingResult result);

  void onPurchasesQueried(BillingResult result, List<Purchase> purchases);

  void onHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> history);

  void onConnectionResult(BillingResult result);

  void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
