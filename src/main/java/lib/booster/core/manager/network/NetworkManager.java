package lib.booster.core.manager.network;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.locator.ServiceLocator;

import lib.booster.core.manager.app.model.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network check of the older screens: which installed apps use the network, stopping their
 * background processes, and a score for the current connection.
 */
public class NetworkManager {
    /**
     * Taken once, when the manager is constructed.
     */
    private final Context context = ServiceLocator.getContext();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while results are handed out.
     */
    private final List<NetworkScanListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Written on the main thread and read by optimize on any thread. The list is replaced whole,
     * never changed in place.
     */
    private volatile List<AppInfo> apps = new ArrayList<>();

    public void addListener(NetworkScanListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkScanListener listener) {
        listeners.remove(listener);
    }

    /**
     * Lists, off the main thread, the installed non-system apps other than this one that request
     * INTERNET, then hands the list to the listeners on the main thread.
     */
    public void startScan() {
        // Each call starts its own thread. With two scans running, the later post decides what
        // apps holds.
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            List<AppInfo> found = new ArrayList<>();
            // GET_PERMISSIONS fills requestedPermissions; without it every app would be skipped.
            for (PackageInfo pkg : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                ApplicationInfo info = pkg.applicationInfo;
                // Skips system apps, this app, and apps requesting no permissions or not INTERNET.
                // The permission is checked as requested, not as granted.
                if (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || pkg.packageName.equals(context.getPackageName()) || pkg.requestedPermissions == null
                        || !Arrays.asList(pkg.requestedPermissions).contains(Manifest.permission.INTERNET)) {
                    continue;
                }
                // Icons load on this thread, so the main thread does not pay for them.
                found.add(new AppInfo(info, info.loadIcon(pm)));
            }
            mainHandler.post(() -> {
                // Assigned before the listeners run, so an optimize called from a listener stops
                // the new list.
                apps = found;
                for (NetworkScanListener listener : listeners) {
                    listener.onScanResult(found);
                }
            });
        }).start();
    }

    /** Stops the background processes of the apps the last scan found. */
    public void optimize() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Before any scan has finished the list is empty and nothing is stopped.
        for (AppInfo app : apps) {
            am.killBackgroundProcesses(app.getPackageName());
        }
    }

    /**
     * 0 to 100: 0 with no connection; on Wi-Fi the level of its RSSI; on other networks the cell
     * signal level (0-4, known from Android 9) times 25, 0 where it is unknown.
     */
    public int getScore() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return 0;
        }
        if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // 101 levels map the RSSI straight onto 0..100.
            return WifiManager.calculateSignalLevel(wm.getConnectionInfo().getRssi(), 101);
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength signal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? tm.getSignalStrength() : null;
        // Cell level 3 gives 75.
        return signal == null ? 0 : signal.getLevel() * 25;
    }
}
