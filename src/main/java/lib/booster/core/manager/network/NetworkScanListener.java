package lib.booster.core.manager.network;

import lib.booster.core.manager.app.model.AppInfo;

import java.util.List;

/**
 * Receives, on the main thread, the apps found by NetworkManager.startScan.
 */
public interface NetworkScanListener {
    /**
     * The same list NetworkManager keeps for optimize, so changing it changes what optimize stops.
     */
    void onScanResult(List<AppInfo> apps);
}
