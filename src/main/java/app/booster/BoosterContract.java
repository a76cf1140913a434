package app.booster;

import app.services2.BaseCallback;
import app.services2.BaseResult;

/**
 * A presenter that runs booster scans. startScan reports whether a new scan was actually started.
 */
public interface BoosterContract extends BaseResult<BoosterCallback>, BaseCallback {
    boolean startScan();
}
