/*
 * Presenter contract for the installed-app list: scanning, exposing the list, and registering or
 * unregistering package-change broadcasts.
 */
package app.installed;

import app.services2.BaseCallback;
import app.services2.BaseResult;

import app.clean.model.CacheItem;

import java.util.List;

public interface AppListContract extends BaseCallback, BaseResult<AppListCallback> {
    void startScan();

    void registerReceiver();

    List<CacheItem> getApps();

    void unregisterReceiver();
}
