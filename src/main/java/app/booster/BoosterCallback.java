/*
 * Receives each app a booster scan detects, then the scan's completion.
 */
package app.booster;

import app.clean.model.group.GroupItem;

public interface BoosterCallback {
    int WHAT_BOOSTER_FOUNDED = 1001;

    void onBoosterItemDetected(GroupItem data);

    void onScanComplete();
}
