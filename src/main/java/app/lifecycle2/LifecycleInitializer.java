/*
 * Single init entry point; the locator registers ActivityTracker as its implementation.
 */
package app.lifecycle2;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface LifecycleInitializer extends BaseResult, BaseCallback {
    public void init();
}
