package app.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import app.stats.Prefs;

/**
 * Package events seen by the scene receiver.
 */
public class PackageHelper {
    /** Keeps the last installed package and its time (the install scene's subject). */
    public static void onPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, context.getPackageName())) {
            return;
        }
        Prefs.putString("last_installed_package", packageName);
        Prefs.putLong("last_installed_time", System.currentTimeMillis());
        Logger.log("installed: " + packageName);
    }
}
