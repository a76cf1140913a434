/*
 * Helpers that query package and process data through PackageManager and ActivityManager. They
 * cover an app's size from its APK and data directory, a process's memory in bytes, killing the
 * background processes of installed non-system apps, and opening an app's system details screen.
 * getAppSize and killBackgroundApps catch exceptions rather than passing them to the caller.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.text.TextUtils;

import app.stats.AppUtils;
import app.stats.FileUtils;

import java.util.List;

/**
 * app工具类
 */
public class AppUtil {

    /** 获取app大小 */
    public static long getAppSize(Context context, String packageName) {
        // Adds the sizes of sourceDir (the APK) and dataDir. Any exception, including an unknown
        // package, returns 0 instead of a partial sum.
        if (TextUtils.isEmpty(packageName))
            return 0;

        long fileSize = 0;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
            String dir = info.applicationInfo.sourceDir;
            fileSize += (!TextUtils.isEmpty(dir) ? FileUtils.getFileSize(dir) : 0);
            dir = info.applicationInfo.dataDir;
            fileSize += (!TextUtils.isEmpty(dir) ? FileUtils.getFileSize(dir) : 0);

        }catch (Exception e) {
            return 0;
        }
        return fileSize;
    }

    /** 程序占用内存 */
    public static long getProcessMemoryBytes(Context context, int pid)
    {
        if (context == null)
            return 0;

        // One pid is passed in, so the result array has one entry at index 0. Total PSS is
        // reported in kilobytes, so multiplying by 1024L gives bytes: 2048 KB becomes 2,097,152.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
        return memoryInfo[0].getTotalPss() * 1024L;
    }

    /** 结束后台app */
    public static void killBackgroundApps(Context context) {
        if (context == null)
            return;

        try{
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Skips null or nameless entries and system apps. It also skips any package whose name
            // contains "google", "android", "facebook" or this app's own package name; the test is
            // a substring match. Every other installed app gets killBackgroundProcesses.
            List<ApplicationInfo> appList = context.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo appInfo : appList) {
                if (appInfo == null || TextUtils.isEmpty(appInfo.packageName) || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || appInfo.packageName.contains("google")
                        || appInfo.packageName.contains("android")
                        || appInfo.packageName.contains("facebook")
                        || appInfo.packageName.contains(AppUtils.getCurrentPackageName(context)))
                    continue;
                am.killBackgroundProcesses(appInfo.packageName);
            }
        }catch (Exception e) {
            // An exception ends the whole loop, so apps later in the list are not processed.
            e.printStackTrace();
        }

    }


    /**
     * 打开app详情
     */
    public static boolean openAppSettings(Context context, String packageName)
    {
        if (context == null || TextUtils.isEmpty(packageName))
            return false;
        try
        {
            // Targets the system app-details screen for the given package through a package: URI.
            Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.setData(android.net.Uri.fromParts("package", packageName, null));
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!Activity.class.isAssignableFrom(context.getClass()))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }catch (android.content.ActivityNotFoundException localActivityNotFoundException)
        {
            localActivityNotFoundException.printStackTrace();
        }
        // True means a launch was attempted. An ActivityNotFoundException is logged, and the
        // method still returns true.
        return true;
    }
}
