/*
 * Scans for apps to stop and reports each one to observers while the scan runs. startScan hands a
 * MessageCallback to the TaskExecutor. Its onStart clears the shared apps list and fills it
 * through one of three loaders, chosen by Android version and usage-stats access. Each loader
 * inserts items at the front of apps and posts them as WHAT_BOOSTER_FOUNDED messages, which
 * onMessage forwards to observers as onBoosterItemDetected. onComplete clears the scanning flag
 * and reports onScanComplete. cancel sets a flag that each loader checks once per entry, and boost
 * stops the background processes of the enabled items in apps.
 */
package app.booster;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.task.MessageCallback;
import app.task.TaskExecutor;
import app.stats.AppUtils;

import app.clean.model.group.GroupAppItem;
import app.clean.model.group.GroupItem;
import app.ads.AppUtil;
import app.ads.NotificationUtils;
import app.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoosterPresenter extends CMObserver<BoosterCallback> implements BoosterContract {
    /**
     * Set from startScan until the listener's onComplete; a second startScan in between returns
     * false and starts nothing.
     */
    private boolean scanning = false;
    /**
     * Loaders read this at the top of each entry, so the entry already in progress, including its
     * pause, still finishes after cancel.
     */
    private boolean cancelled = false;
    private boolean started = false;
    /**
     * Filled by the running scan and handed out as is by getScannedApps, so callers see the live
     * list rather than a copy.
     */
    private List<GroupItem> apps = new ArrayList<>();
    private Context context;
    private TaskExecutor scanService;
    private MessageCallback listener;

    public BoosterPresenter() {
        context = ServiceLocator.getContext();
        scanService = ServiceLocator.getService(TaskExecutor.class);
    }

    /**
     * Builds one item per package from up to 1000 running services, storing the service pid via
     * setDepth and that process's memory as the size. Excluded packages and items whose
     * getTotalSize is zero or less are skipped. A package already added is also skipped, so two
     * services of one app give one item. Found messages are sent only when load is true and both
     * scanService and listener exist; cancelling returns at once and keeps the items added so far.
     */
    private void loadRunningServices(List<GroupItem> result, boolean load) {
        if (result == null) {
            return;
        }
        Map<String, GroupAppItem> processes = new HashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(1000);
        if (list != null) {
            for (ActivityManager.RunningServiceInfo applicationInfo : list) {
                if (cancelled) {
                    return;
                }
                if (applicationInfo == null) {
                    continue;
                }
                String packageName = applicationInfo.service.getPackageName();
                if (isExcluded(packageName)) {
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
                result.add(0, data);
                processes.put(data.getPackageName(), data);

                if (load) {
                    if (scanService == null || listener == null) {
                        continue;
                    }
                    Message message = Message.obtain();
                    message.what = BoosterCallback.WHAT_BOOSTER_FOUNDED;
                    message.obj = data;
                    scanService.sendMessage2(listener, message);
                }
            }
        }
    }

    /**
     * Leaves out names starting with com.android. or android, names containing google, android or
     * facebook, system apps, and this app; for example com.google.maps fails the substring test.
     * An empty or null name returns false, so it is not excluded.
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
     * Walks installed packages in PackageManager order and gives each kept one an app size from
     * AppUtil. The limit is tested after an item is built but before it is added, so with result
     * empty and rangeMax 5, the sixth accepted package ends the loop without being added. Each
     * added item is followed by a 600 ms pause, so five items take about three seconds. A missing
     * scanService ends the method when load is true.
     */
    private void loadInstalledPackages(List<GroupItem> result, boolean load) {
        if (result == null) {
            return;
        }
        // Take only a random number of apps, between 3 and 7
        int rangeMax = (int) (Math.random() * 5 + 3);
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo applicationInfo : list) {
            if (cancelled) {
                break;
            }
            if (applicationInfo == null) {
                continue;
            }
            String packageName = applicationInfo.packageName;
            if (isExcluded(packageName)) {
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
            if (result.size() >= rangeMax) {
                break;
            }
            result.add(0, data);
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop goes on to the next package.
                e.printStackTrace();
            }
            if (load) {
                if (scanService == null) {
                    return;
                }
                Message message = Message.obtain();
                message.what = BoosterCallback.WHAT_BOOSTER_FOUNDED;
                message.obj = data;
                scanService.sendMessage2(listener, message);
            }
        }
    }

    /**
     * startScan calls this only on Android O or later with usage-stats access. It lists the apps
     * used in the last 12 hours, most recent first, and keeps some of them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void loadUsageStats(List<GroupItem> result, boolean load) {
        if (result == null) {
            return;
        }
        // Math.random() * 3 + 5 lies in [5, 8), so the limit is 5 to 7; a draw of 0.9 gives 7.7,
        // cast to 7.
        int rangeMax = (int) (Math.random() * 3 + 5);
        long lastUse = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Usage of the last 12 hours
        List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, lastUse - 1000L * 60L * 60L * 12L, lastUse);
        if (queryUsageStats == null || queryUsageStats.size() == 0) {
            return;
        }
        // Most recently used first
        Collections.sort(queryUsageStats, (usageStats1, usageStats2) -> {
            if (usageStats1.getLastTimeUsed() > usageStats2.getLastTimeUsed()) {
                return -1;
            } else if (usageStats1.getLastTimeUsed() == usageStats2.getLastTimeUsed()) {
                return 0;
            } else {
                return 1;
            }
        });
        // Records the packages rejected as no longer installed and the packages accepted, so later
        // entries for the same package are skipped early.
        Set<String> packages = new HashSet<>();
        for (UsageStats state : queryUsageStats) {
            if (cancelled) {
                return;
            }
            if (state == null) {
                continue;
            }
            String packageName = state.getPackageName();
            if (packages.contains(packageName) || isExcluded(packageName)) {
                continue;
            }
            packages.add(packageName);
            // Apps no longer installed are left out of the result.
            if (!NotificationUtils.isPackageInstalled(packageName)) {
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
            // As in loadInstalledPackages, the item that would go past rangeMax is built, dropped,
            // and ends the loop.
            if (result.size() >= rangeMax) {
                break;
            }
            result.add(0, data);
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (load) {
                if (scanService == null) {
                    break;
                }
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
                    // On O and later, the usage-stats loader runs when access is granted, and the
                    // installed-package loader runs otherwise; older versions read running
                    // services.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (PermissionChecker.hasUsageStatsAccess(context)) {
                            loadUsageStats(apps, true);
                        } else {
                            loadInstalledPackages(apps, true);
                        }
                    } else {
                        loadRunningServices(apps, true);
                    }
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
                    // Clearing the flag here is what lets startScan run again.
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
