/*
 * Receives installed-app list changes by position, plus load and scan completion;
 * WHAT_SCAN_COMPLETE tags the completion message.
 */
package app.installed;

import app.clean.model.CacheItem;

import java.util.List;

public interface AppListCallback {
    int WHAT_SCAN_COMPLETE = 0x2710;

    void onItemAdded(List<CacheItem> list, int position);

    void onItemRemoved(List<CacheItem> list, int position);

    void onLoadFinished();

    void onScanComplete();
}
