package app.clean.netlist;

import app.core.BaseCallback;
import app.core.BaseResult;

/**
 * Callback and result contract for the network list.
 */
public interface NetworkApi extends BaseResult, BaseCallback {
}
