/*
 * Marker interface joining BaseCallback and BaseResult with no members of its own.
 */
package app.clean.observer;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface ObserverApi extends BaseCallback, BaseResult {
}
