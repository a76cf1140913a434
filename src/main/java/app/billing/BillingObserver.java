package app.billing;

import app.observer.BaseCallback;
import app.observer.BaseResult;

/**
 * Billing service contract that delivers results to BillingListener instances.
 */
public interface BillingObserver
    extends BaseCallback, BaseResult<BillingListener> {

}
