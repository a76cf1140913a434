/*
 * Marker interface combining BaseResult and BaseCallback with no members of its own.
 */
package app.clean.netlist;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface NetworkApi extends BaseResult, BaseCallback {
}
