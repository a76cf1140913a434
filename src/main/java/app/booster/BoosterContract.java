package app.booster;

import android.app.ActivityManager;
import android.content.Context;

import app.clean.model.group.GroupItem;
import app.services2.BaseCallback;
import app.services2.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter that runs booster scans. startScan reports whether a new scan was actually started.
 */
public interface BoosterContract extends BaseResult<BoosterCallback>, BaseCallback {
    boolean startScan();

    /** Stops the background processes of the found apps that are still selected. */
    void boost(Context context);

    /** The apps the last scan found. */
    List<GroupItem> getScannedApps();

    /** Stops the running scan. */
    void cancel();

    static void killSelected(Context context, List<GroupItem> apps) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (GroupItem item : new ArrayList<>(apps)) {
            if (item.isEnabled()) {
                am.killBackgroundProcesses(item.getPackageName());
            }
        }
    }
}
