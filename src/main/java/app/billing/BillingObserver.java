/*
 * Billing service contract that combines BaseCallback with BaseResult keyed to BillingListener.
 */
package app.billing;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface BillingObserver
    extends BaseCallback, BaseResult<BillingListener> {

}
