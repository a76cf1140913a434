package lib.booster.core.manager.app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app: its icon, loaded when the app was found, and its label from PackageManager.
 */
public class AppInfo {
    private final ApplicationInfo info;
    /**
     * Held as passed, so the cost of loading the icon falls on the scan.
     */
    private final Drawable icon;

    public AppInfo(ApplicationInfo info, Drawable icon) {
        this.info = info;
        this.icon = icon;
    }

    public String getPackageName() {
        return info.packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * The label is loaded again on each call, through the given context's PackageManager.
     */
    public String getAppName(Context context) {
        return info.loadLabel(context.getPackageManager()).toString();
    }
}
