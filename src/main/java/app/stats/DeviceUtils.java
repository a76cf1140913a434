/*
 * Gathers static device and process queries. Most battery readers fetch the current sticky
 * ACTION_BATTERY_CHANGED intent by registering a null receiver, read one extra, and fall back to a
 * fixed default of 0, 100 or null when the context or intent is missing. Memory figures come from
 * ActivityManager or from the first line of /proc/meminfo through readFirstLine. The process
 * checks match the current pid against the running processes and cache the name in a static field
 * shared by all calls. Other helpers read global settings, the display size and network
 * interfaces; isVpnActive and readFirstLine catch their errors and return a default instead.
 */
package app.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.locator.ServiceLocator;
import app.core.device.DeviceFlags;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 设备相关工具类
 */
public class DeviceUtils {
    /**
     * 当前进程名缓存
     */
    public static String cachedProcessName = null;

    /**
     * 获取电池容量
     *
     * @param context 上下文
     * @return 电池容量值
     */
    public static double getBatteryCapacity(final Context context) {
        // A null context returns 0, the same value as a failed lookup, so callers cannot tell the
        // two cases apart.
        if (context == null) {
            return 0;
        }

        // PowerProfile is a hidden platform class reached by reflection; a missing class or
        // method, or a null or non-Double result, ends in the catch and yields 0.
        try {
            final Object powerProfile
                    = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
            return (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class).invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取电池电量百分比的百分子值
     *
     * @param context 上下文
     * @return 电池电量百分比的百分子值
     */
    public static int getBatteryLevel(final Context context) {
        if (context == null) {
            return 0;
        }

        // Passing a null receiver registers nothing and just returns the last sticky battery
        // broadcast, or null if there is none.
        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 0;
        }

        // This is the raw level on the scale that getBatteryScale reports, not necessarily a
        // percentage.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

    /**
     * 获取电池电量百分比
     *
     * @param context 上下文
     * @return 电池电量百分比
     */
    public static float getBatteryFraction(final Context context) {
        if (context == null) {
            return 0;
        }

        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 0;
        }

        final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Casting to float avoids integer division, which would give 0 for any level below the
        // scale; level 45 with the default scale 100 gives 0.45, and level 90 with scale 200 also
        // gives 0.45.
        return (float) level / scale;
    }

    /**
     * 获取电池电量百分比的分母值
     *
     * @param context 上下文
     * @return 电池电量百分比的分母值
     */
    public static int getBatteryScale(final Context context) {
        if (context == null) {
            // The default of 100 matches the scale fallback used in getBatteryFraction.
            return 100;
        }

        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 100;
        }

        return batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * 获取电池制造技术
     *
     * @param context 上下文
     * @return 电池制造技术
     */
    public static String getBatteryTechnology(final Context context) {
        if (context == null) {
            return null;
        }

        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return null;
        }

        // May be null if the broadcast carries no technology extra.
        return batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }

    /**
     * 获取电池温度(单位：摄氏度)
     *
     * @param context 上下文
     * @return 电池温度
     */
    public static float getBatteryTemperature(final Context context) {
        if (context == null) {
            return 0;
        }

        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 0;
        }

        // The extra is in tenths of a degree, so 315 becomes 31.5.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10F;
    }

    /**
     * 获取电池电压
     *
     * @param context 上下文
     * @return 电池电压
     */
    public static float getBatteryVoltage(final Context context) {
        if (context == null) {
            return 0;
        }

        final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 0;
        }

        // The extra is in millivolts, so 4200 becomes 4.2.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000F;
    }

    /**
     * 获取设备类型
     *
     * @param context 上下文
     * @return 比如 phone, tablets
     */
    public static String getDeviceType(final Context context) {
        if (context == null) {
            // A null context counts as a phone rather than a tablet.
            return "phone";
        }

        if (isTablet(context)) {
            return "tablets";
        }

        return "phone";
    }

    /**
     * 获取可用内存
     *
     * @param context 上下文
     * @return 可用内存
     */
    public static long getAvailableMemory(Context context) {
        if (context == null) {
            return 0;
        }

        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }

        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills mi in place, and availMem is given in bytes.
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 获取总内存(单位：字节)
     *
     * @return 总内存
     */
    public static long getTotalMemory() {
        String meminfo = readFirstLine("/proc/meminfo");
        if (TextUtils.isEmpty(meminfo)) {
            return 0;
        }

        // Takes the text between the first colon and the first 'k', so "MemTotal:  3882924 kB"
        // gives "3882924" after trimming and then 3882924 * 1024 bytes; a line without these
        // markers makes substring or parseLong throw, and that is not caught here.
        String totalMemory = meminfo.substring(meminfo.indexOf(':') + 1, meminfo.indexOf('k'));
        totalMemory = totalMemory.trim();
        return Long.parseLong(totalMemory) * 1024;
    }

    /**
     * 获取当前进程ID
     *
     * @return 当前进程ID
     */
    public static int getProcessId() {
        return android.os.Process.myPid();
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 当前进程名
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        // Once a name is found it is returned for every later call from any context, because the
        // field is static.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return null;
        }

        // The loop does not stop at a match, so the last entry with this pid wins; if none
        // matches, the cache keeps its previous value, which may be null.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process == null) {
                continue;
            }

            if (process.pid == getProcessId()) {
                cachedProcessName = process.processName;
            }
        }

        return cachedProcessName;
    }

    /**
     * 是否开启了 Android 调试
     *
     * @return 是否开启
     */
    public static boolean isAdbEnabled() {
        // Reads through the locator's context rather than a parameter; a setting that is absent
        // reads as 0 and counts as disabled.
        return Settings.Secure.getInt(
                ServiceLocator.getContext().getContentResolver(),
                Settings.Global.ADB_ENABLED,
                0
        ) != 0;
    }

    /**
     * 是否连接了调试器
     *
     * @return 是否连接
     */
    public static boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    /**
     * 是否开启了开发者设置
     *
     * @return 是否开启
     */
    public static boolean isDevelopmentSettingsEnabled() {
        return Settings.Secure.getInt(
                ServiceLocator.getContext().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
        ) != 0;
    }

    /**
     * 设备是否被禁用
     *
     * @return 是否被禁用
     */
    public static boolean isBlocked() {
        return DeviceFlags.isBlocked();
    }

    /**
     * 判断是否是主进程
     *
     * @param context 上下文
     * @return 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }

        // A process counts as main only when its name equals the package name, so a process whose
        // name adds a suffix to the package name returns false.
        final String processName = DeviceUtils.getProcessName(context);
        final String packageName = AppUtils.getCurrentPackageName(context);

        if (TextUtils.isEmpty(processName) || TextUtils.isEmpty(packageName)) {
            return false;
        }

        return TextUtils.equals(processName, packageName);
    }

    /**
     * 判断app当前是否处于活动状态
     *
     * @return 是否处于活动状态
     */
    public static boolean isActive() {
        return DeviceFlags.isActive();
    }

    /**
     * 判断设备是否为平板
     *
     * @param context 上下文
     * @return 设备是否为平板
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }

        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }

        // These starting values are kept only if getRealSize or getSize leaves the point
        // unchanged.
        final Point out = new Point(320, 480);

        // The LAX policy suspends StrictMode VM checks during the display lookup, and the previous
        // policy is restored right after.
        final StrictMode.VmPolicy oldVmPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        final Display display = wm.getDefaultDisplay();
        // getRealSize, available from API 17, measures the full display; older versions fall back
        // to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(out);
        } else {
            display.getSize(out);
        }
        StrictMode.setVmPolicy(oldVmPolicy);

        // Uses the shorter side, so portrait and landscape give the same answer, compared with
        // 600dp converted to pixels by DisplayUtil.dpToPx.
        return Math.min(out.x, out.y) >= DisplayUtil.dpToPx(context, 600F);
    }

    /**
     * 代理，VPN 是否打开
     *
     * @return VPN 是否打开
     */
    public static boolean isVpnActive() {
        try {
            final Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) {
                return false;
            }

            final List<NetworkInterface> interfaces = Collections.list(nis);
            for (NetworkInterface intf : interfaces) {
                // Interfaces that are down or have no addresses are skipped even if they are named
                // tun0 or ppp0.
                if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                    continue;
                }

                // Only these two interface names count; an interface with any other name never
                // makes this return true.
                if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                    return true;
                }
            }
        } catch (final Throwable e) {
            // Any error while listing interfaces is printed and reported as no VPN.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 读取指定文件的第一行数据
     *
     * @param filename 指定的文件名
     * @return 指定文件的第一行数据
     */
    public static String readFirstLine(String filename) {
        // A null or empty name, a missing file and a read error all return null, so a caller only
        // needs a null check.
        if (TextUtils.isEmpty(filename)) {
            return null;
        }

        final File file = new File(filename);
        if (!file.exists()) {
            return null;
        }

        try {
            final BufferedReader reader = new BufferedReader(new FileReader(file));

            // readLine returns null for an empty file, so that case also returns null.
            final String line = reader.readLine();
            reader.close();

            return line;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
