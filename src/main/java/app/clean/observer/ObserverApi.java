package app.clean.observer;

import app.core.BaseCallback;
import app.core.BaseResult;

/**
 * Observer contract that joins the callback and result interfaces.
 */
public interface ObserverApi extends BaseCallback, BaseResult {
}
