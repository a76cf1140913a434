/*
 * Static helpers that query PackageManager for the icon, label, install time, version, metadata
 * and system flag of an installed package or an APK file, and that open the uninstall screen. Each
 * method checks its arguments first and returns null, 0 or false for a null context or an empty
 * argument. It returns the same values when any exception is thrown, printing the stack trace
 * instead of propagating it. The methods for the current app read the caller's own package name
 * through getCurrentPackageName and delegate to the per-package methods.
 */
package app.stats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用工具类
 *
 * */

public class AppUtils {

    /**
     * 通过安装包路径获取图标
     * @param context
     * @param path
     * @return
     */
    public static Drawable getArchiveIcon(Context context, String path) {
        Drawable icon;

        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo parses an APK file that need not be installed. It returns null
            // for a file it cannot parse, and the NullPointerException on the next line is caught
            // so null is returned.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;

            // Pointing both source dirs at the archive lets PackageManager load the icon from that
            // file's resources.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;

            icon = pm.getApplicationIcon(appInfo);
        } catch (Exception ex) {
            icon = null;
            ex.printStackTrace();
        }

        return icon;
    }


    /**
     * 通过安装包路径获取标签
     * @param context
     * @param path
     * @return
     */
    public static String getArchiveLabel(Context context, String path) {
        String label = null;

        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;

            // The source dirs are set as in getArchiveIcon so the label resolves from the archive.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;

            label = pm.getApplicationLabel(appInfo).toString();
        } catch (Exception ex) {
            label = null;
            ex.printStackTrace();
        }

        return label;
    }


    /**
     * 获取安装时间
     * @param context
     * @param packageName
     * @return
     */
    public static long getInstallTime(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return 0;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // For a package that is not installed this throws NameNotFoundException, which is
            // caught so 0 is returned.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            // firstInstallTime is in milliseconds since the epoch.
            return packageInfo.firstInstallTime;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取app icon
     *
     * @param context
     * @return
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon;

        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // Uses the installed package's ApplicationInfo, unlike the archive methods that parse
            // a file.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

            icon = appInfo.loadIcon(pm);
        } catch (Exception ex) {
            icon = null;
            ex.printStackTrace();
        }

        return icon;
    }


    /**
     * 获取app的标签
     *
     * @param context
     * @return
     */
    public static String getAppLabel(Context context, String packageName) {
        String label;

        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

            // loadLabel returns a CharSequence; toString gives a plain String.
            label = appInfo.loadLabel(pm).toString();
        } catch (Exception ex) {
            label = null;
            ex.printStackTrace();
        }

        return label;
    }


    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return 0;
        }


        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // Returns 0 both on failure and for an empty name.
            return info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }


    /**
     * 获取版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 获取Meta
     *
     * @param context
     * @param name
     * @return
     */
    public static String getMetaData(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // Without GET_META_DATA, metaData is left null, so the flag is required.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                // A value of any type comes back in its string form, for example an int 5 becomes
                // "5". A missing key makes get return null, and the exception from toString is
                // caught so null is returned.
                return appInfo.metaData.get(name).toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 获取当前应用标签
     *
     * @param context
     * @return
     */
    public static String getCurrentAppLabel(Context context) {
        if (context == null) {
            return null;
        }

        // Resolves the calling app's own label through getAppLabel.
        return getAppLabel(context, getCurrentPackageName(context));
    }


    /**
     * 获取安装包唯一ID
     *
     * @param context
     * @return
     */
    public static String getCurrentPackageName(Context context) {
        if (context == null) {
            return null;
        }

        // Returns the package name of the given context's application.
        return context.getPackageName();
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int getCurrentVersionCode(Context context) {
        if (context == null) {
            return 0;
        }

        return getVersionCode(context, getCurrentPackageName(context));
    }

    /**
     * 获取版本名称
     *
     * @param context
     * @return
     */
    public static String getCurrentVersionName(Context context) {
        if (context == null) {
            return null;
        }

        return getVersionName(context, getCurrentPackageName(context));
    }


    /**
     * 是否是系统应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isSystemApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);

            // A set FLAG_SYSTEM bit marks a package installed in the system image.
            return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    ? true : false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


    /**
     * 卸载应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean uninstallApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // ACTION_DELETE identifies its target through a "package:" scheme URI.
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);

            // Starting an activity from a non-Activity context, such as an Application or Service,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!Activity.class.isAssignableFrom(context.getClass())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            // true only means the uninstall screen was launched, not that the package was removed.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


}
