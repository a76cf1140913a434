/*
 * Classifies each launch as a first install, an upgrade or a normal launch. It compares the
 * current versionCode with the one stored in Prefs, records the install time on first run and
 * reports the result through Analytics. upgradeState and lastVersion are static and set only by
 * checkVersion.
 */
package app.stats;

import android.content.Context;

/**
 *
 * 版本跟踪
 *
 */
public class AppVersionTracker {
    public static final int UPGRADE_STATE_INSTALL = 1;
    public static final int UPGRADE_STATE_UPGRADE = 2;
    public static final int UPGRADE_STATE_NORMAL = 3;
    /**
     * Stays 0 until checkVersion runs, and is unchanged when the version went down.
     */
    public static int upgradeState;
    public static int lastVersion = -1;

    /**
     * 获取安装至今时长
     *
     * @param activity
     * @return
     */
    public static long getInstallDuration(Context activity) {
        if (activity == null) {
            return 0;
        }

        long time = Prefs.getLong("install_time", 0L);
        long interval = System.currentTimeMillis();

        // Gives elapsed ms, for example stored 1000 and now 4000 gives 3000. It gives 0 if no time
        // was stored or the clock is behind.
        if (time > 0 && interval >= time) {
            return interval - time;
        }

        return 0;
    }

    public static void checkVersion(Context activity) {
        if (activity == null) {
            return;
        }

        int thisVersion = AppUtils.getCurrentVersionCode(activity);
        lastVersion = Prefs.getInt("app_version", -1);
        // Stored before comparing, so the next launch compares against this version.
        Prefs.putInt("app_version", thisVersion);

        // -1 is the default for a missing key, meaning first install.
        if (-1 == lastVersion) {
            upgradeState = UPGRADE_STATE_INSTALL;
            Prefs.putLong("install_time", System.currentTimeMillis());
            Analytics.onInstall();
        } else if (thisVersion > lastVersion) {
            upgradeState = UPGRADE_STATE_UPGRADE;
            Analytics.onUpgrade(lastVersion);
        } else if (thisVersion == lastVersion) {  //相等
            upgradeState = UPGRADE_STATE_NORMAL;
            Analytics.onNormalLaunch();
        }

        Analytics.onVersionChecked();
    }

}
