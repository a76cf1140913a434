package app.booster;

import lib.core.base.listener.BaseCallback;
import lib.core.base.listener.BaseResult;

/**
 * A presenter that runs booster scans. startScan reports whether a new scan was actually started.
 */
public interface BoosterContract extends BaseResult<BoosterCallback>, BaseCallback {
    boolean startScan();
}
