/*
 * Finds recent apps to stop with the same scan, notify and boost flow as BoosterPresenter, and
 * also remembers what it finds. startScan attaches a MessageCallback whose onStart clears apps and
 * then adds the whole result of getRecentApps. Meanwhile, each found item is posted through the
 * TaskExecutor and reaches observers as onBoosterItemDetected. Before Android O, the
 * running-services loader saves the found packages as a comma-separated string in default shared
 * preferences. On O and later, that string is read back instead when it is present; otherwise a
 * handful of installed packages is taken.
 */
package app.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.task.MessageCallback;
import app.task.TaskExecutor;
import app.stats.AppUtils;

import app.clean.model.group.GroupAppItem;
import app.clean.model.group.GroupItem;
import app.ads.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentAppsPresenter extends CMObserver<BoosterCallback> implements BoosterContract {
    private boolean scanning = false;
    private boolean cancelled = false;
    private boolean paused = false;
    /**
     * Cleared at the start of a scan and refilled only once getRecentApps returns, so it stays
     * empty for the length of the scan.
     */
    private List<GroupItem> apps = Collections.synchronizedList(new ArrayList<>());
    private MessageCallback listener;
    private final Context context;
    private TaskExecutor scanService;
    /**
     * Holds the recent_packages_founded string that loadRunningServiceApps writes and
     * getRecentApps reads.
     */
    private final SharedPreferences preferences;

    public RecentAppsPresenter() {
        context = ServiceLocator.getContext();
        scanService = ServiceLocator.getService(TaskExecutor.class);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Rebuilds items from the stored string with no exclusion or installed check. split drops the
     * trailing empty piece, so "a,b," gives a and b, and inserting each at index 0 turns that into
     * b, a. Each item is followed by a 600 ms pause and, when scanService and listener exist, a
     * found message.
     */
    private void loadRecentPackages(List<GroupItem> result, String packageList) {
        if (TextUtils.isEmpty(packageList)) {
            return;
        }
        String[] packages = packageList.split(",");
        for (String packageName : packages) {
            if (cancelled) {
                break;
            }
            GroupAppItem item = (GroupAppItem) ServiceLocator.create(GroupItem.class);
            item.setPackageName(packageName);
            item.setIcon(AppUtils.getAppIcon(context, packageName));
            item.setEnabled(true);
            long size = AppUtil.getAppSize(context, packageName);
            item.setOwnSize(size);
            item.setSize(size);
            result.add(0, item);
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (scanService != null && listener != null) {
                Message message = Message.obtain();
                message.what = BoosterCallback.WHAT_BOOSTER_FOUNDED;
                message.obj = item;
                scanService.sendMessage2(listener, message);
            }
        }
    }

    /**
     * Returns a new list, not apps. Items reach observers one by one through messages while it
     * runs, and onStart copies the whole list afterwards.
     */
    public List<GroupItem> getRecentApps() {
        List<GroupItem> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageList = preferences.getString("recent_packages_founded", null);
            if (!TextUtils.isEmpty(packageList)) {
                loadRecentPackages(result, packageList);
            } else {
                loadInstalledPackages(result, true);
            }
        } else {
            loadRunningServiceApps(result, true);
        }
        return result;
    }

    /**
     * Same running-service walk as BoosterPresenter, but each accepted package is also appended to
     * str with a trailing comma. Messages go out only while the scan is not cancelled and append
     * is true. A missing scanService returns at once, which also skips saving the list.
     */
    private void loadRunningServiceApps(List<GroupItem> result, boolean append) {
        if (result == null) {
            return;
        }
        Map<String, GroupAppItem> processes = new HashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(1000);
        if (list != null) {
            StringBuilder str = new StringBuilder();
            for (ActivityManager.RunningServiceInfo applicationInfo : list) {
                if (cancelled) {
                    break;
                }
                if (applicationInfo == null) {
                    continue;
                }
                String packageName = applicationInfo.service.getPackageName();
                boolean excluded = isExcluded(packageName);
                if (excluded) {
                    continue;
                }
                GroupAppItem data = (GroupAppItem) ServiceLocator.create(GroupItem.class);
                int pid = applicationInfo.pid;
                data.setDepth(pid);
                long memorySize = AppUtil.getProcessMemoryBytes(context, pid);
                data.setOwnSize(memorySize);
                data.setSize(memorySize);
                data.setPackageName(packageName);
                Drawable icon = AppUtils.getAppIcon(context, packageName);
                data.setIcon(icon);
                data.setEnabled(true);
                long totalSize = data.getTotalSize(context);
                if (totalSize <= 0L) {
                    continue;
                }
                if (processes.containsKey(packageName)) {
                    continue;
                }
                str.append(packageName).append(",");
                result.add(0, data);
                processes.put(data.getPackageName(), data);

                if (!cancelled && append) {
                    if (scanService == null) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = BoosterCallback.WHAT_BOOSTER_FOUNDED;
                    message.obj = data;
                    scanService.sendMessage2(listener, message);
                }
            }
            // Remember the found packages for later scans
            if (!cancelled) {
                // A cancelled scan keeps the list stored earlier, so its partial result does not
                // replace it.
                preferences.edit().putString("recent_packages_founded", str.toString()).apply();
            }
        }
    }

    /**
     * Same rules as in BoosterPresenter: android, google and facebook name tests, then system apps
     * and this app. An empty name is not excluded.
     */
    private boolean isExcluded(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (packageName.startsWith("com.android.")
                || packageName.startsWith("android")
                || packageName.contains("google")
                || packageName.contains("android")
                || packageName.contains("facebook")) {
            return true;
        }
        if (AppUtils.isSystemApp(context, packageName)) {
            return true;
        }
        if (packageName.equals(AppUtils.getCurrentPackageName(context))) {
            return true;
        }
        return false;
    }

    /**
     * Here the limit is tested before the next package is built, so rangeMax items are added
     * unless packages run out or the scan is cancelled. A draw of 0.3 gives 6.5, cast to 6.
     */
    private void loadInstalledPackages(List<GroupItem> result, boolean append) {
        if (result == null) {
            return;
        }
        // Take only a random number of apps, between 5 and 9
        int rangeMax = (int) (Math.random() * 5 + 5);
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo applicationInfo : list) {
            if (cancelled) {
                break;
            }
            if (result.size() >= rangeMax) {
                break;
            }
            if (applicationInfo == null) {
                continue;
            }
            String packageName = applicationInfo.packageName;
            boolean excluded = isExcluded(packageName);
            if (excluded) {
                continue;
            }
            GroupAppItem data = (GroupAppItem) ServiceLocator.create(GroupItem.class);
            data.setPackageName(packageName);
            Drawable icon = AppUtils.getAppIcon(context, packageName);
            data.setIcon(icon);
            data.setEnabled(true);
            long memorySize = AppUtil.getAppSize(context, packageName);
            data.setOwnSize(memorySize);
            data.setSize(memorySize);
            result.add(0, data);
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!cancelled && append && scanService != null && listener != null) {
                Message message = Message.obtain();
                message.what = BoosterCallback.WHAT_BOOSTER_FOUNDED;
                message.obj = data;
                scanService.sendMessage2(listener, message);
            }
        }
    }

    @Override
    public boolean startScan() {
        if (scanning) {
            return false;
        }
        scanning = true;
        cancelled = false;

        synchronized (apps) {
            listener = new MessageCallback() {
                @Override
                public void onStart() {
                    apps.clear();
                    apps.addAll(getRecentApps());
                }

                @Override
                public void onMessage(Message message) {
                    if (message.what == BoosterCallback.WHAT_BOOSTER_FOUNDED) {
                        final GroupAppItem data = (GroupAppItem) message.obj;
                        notifyAsync(callback -> callback.onBoosterItemDetected(data));
                    }
                }

                @Override
                public void onComplete() {
                    // Clearing the flag lets startScan run again.
                    scanning = false;
                    notifyAsync(BoosterCallback::onScanComplete);
                }
            };
            scanService.attach(listener);
        }
        return true;
    }

    @Override
    public void boost(Context context) {
        BoosterContract.killSelected(context, apps);
    }

    @Override
    public List<GroupItem> getScannedApps() {
        return apps;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
