/*
 * Keeps a sorted list of installed non-system apps, other than this one, and updates it as
 * packages come and go. startScan attaches a MessageCallback whose onStart rebuilds apps with
 * placeholder sizes, posts WHAT_SCAN_COMPLETE so observers get onScanComplete, and then fills in
 * sizes. onComplete clears scanning and reports onLoadFinished. Between scans,
 * PackageChangeReceiver turns package broadcasts into onPackageAdded and onPackageRemoved, which
 * edit apps in place and tell observers the affected position.
 */
package app.installed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.task.MessageCallback;
import app.task.TaskExecutor;
import app.stats.AppUtils;

import app.clean.model.CacheAppItem;
import app.clean.model.CacheItem;
import app.ads.SizeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListPresenter extends CMObserver<AppListCallback>
        implements AppListContract {
    private boolean scanning = false;
    /**
     * The one list shared by scans, package events and observers, who receive this same list in
     * onItemAdded and onItemRemoved.
     */
    private List<CacheItem> apps = new ArrayList<>();
    private PackageChangeReceiver receiver;
    private IntentFilter intentFilter;
    private boolean registered = false;
    private Context context = ServiceLocator.getContext();
    private TaskExecutor scanner = ServiceLocator.getService(TaskExecutor.class);

    public AppListPresenter() {
        initReceiver();
    }

    @Override
    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        scanner.attach(new MessageCallback() {
            @Override
            public void onStart() {
                loadInstalledApps();
                Message message = new Message();
                message.what = AppListCallback.WHAT_SCAN_COMPLETE;
                scanner.sendMessage2(this, message);
                refreshIcons();
            }

            @Override
            public void onMessage(Message message) {
                if (message.what == AppListCallback.WHAT_SCAN_COMPLETE) {
                    notifyAsync(AppListCallback::onScanComplete);
                }
            }

            @Override
            public void onComplete() {
                scanning = false;
                notifyAsync(AppListCallback::onLoadFinished);
            }
        });
    }

    /**
     * Skips this app (matched by substring) and system apps. getPackageInfo throws for an unknown
     * name; the catch prints it and leaves apps unchanged. The item gets its size at once and goes
     * to index 0, not into sorted order, and observers are told position 0.
     */
    public void onPackageAdded(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            if (packageInfo == null) {
                return;
            }

            if (packageInfo.packageName.contains(AppUtils.getCurrentPackageName(ServiceLocator.getContext()))) {
                return;
            }

            String installedPkg = packageInfo.packageName;
            if (AppUtils.isSystemApp(context, installedPkg)) {
                return;
            }

            CacheAppItem item = (CacheAppItem) ServiceLocator.create(CacheItem.class);
            item.setPackageName(installedPkg);
            Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
            item.setIcon(icon);
            item.setSize(SizeUtil.getPackageSize(context, packageName));

            if (null != apps && !TextUtils.isEmpty(packageName)) {
                apps.add(0, item);
                notifyAsync(callback -> notifyItemAdded(0, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the -1 size from loadInstalledApps with SizeUtil's size for each package. Icons are
     * not touched, and no observer is notified here.
     */
    private void refreshIcons() {
        for (CacheItem data : apps) {
            if (data == null) {
                continue;
            }
            data.setSize(SizeUtil.getPackageSize(context, data.getPackageName()));
        }
    }

    private void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter matches them only with this
        // scheme.
        intentFilter.addDataScheme("package");
        receiver = new PackageChangeReceiver();
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Removes the first item whose package name equals pkgName and reports its former index; if
     * none matches, observers hear nothing.
     */
    public void onPackageRemoved(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        if (null != apps && apps.size() > 0) {
            boolean removed = false;
            int position = 0;
            for (int i = 0; i < apps.size(); i++) {
                CacheItem data = apps.get(i);
                if (data != null && data.getPackageName().equals(pkgName)) {
                    apps.remove(data);
                    position = i;
                    removed = true;
                    break;
                }
            }
            if (removed) {
                int finalPosition = position;
                notifyAsync(callback -> notifyItemRemoved(finalPosition, callback));
            }
        }
    }

    private void notifyItemAdded(int position, AppListCallback callback) {
        callback.onItemAdded(apps, position);
    }

    private void notifyItemRemoved(int position, AppListCallback callback) {
        callback.onItemRemoved(apps, position);
    }

    @Override
    public void registerReceiver() {
        context.registerReceiver(receiver, intentFilter);
        registered = true;
    }

    /**
     * Rebuilds apps from installed packages, skipping names that contain this app's package name
     * and system apps; sizes start at -1 for refreshIcons to fill.
     */
    private void loadInstalledApps() {
        apps.clear();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pakList = packageManager.getInstalledPackages(0);
        for (PackageInfo info : pakList) {
            if (info == null) {
                continue;
            }
            if (info.packageName.contains(AppUtils.getCurrentPackageName(ServiceLocator.getContext()))) {
                continue;
            }

            String packageName = info.packageName;
            if (AppUtils.isSystemApp(context, packageName)) {
                continue;
            }

            CacheItem item = ServiceLocator.create(CacheItem.class);
            item.setPackageName(packageName);
            item.setIcon(info.applicationInfo.loadIcon(packageManager));
            item.setSize(-1L);
            // The summary is the app's label (what getAppLabel gives) and is the sort key used below.
            item.setSummary(item.getAppLabel(context));
            apps.add(item);
        }

        // Items without a summary sort first
        Collections.sort(apps, (o1, o2) -> {
            String value1 = o1.getSummary();
            String value2 = o2.getSummary();
            if (value1 == null) {
                return -1;
            }
            if (value2 == null) {
                return 1;
            }
            // Case-insensitive, so apple sorts before Banana.
            return value1.compareToIgnoreCase(value2);
        });
    }

    @Override
    public List<CacheItem> getApps() {
        return apps;
    }

    @Override
    public void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Broadcasts that arrive during a scan are dropped, leaving the list to the rebuild in
            // loadInstalledApps.
            boolean scanning = isScanning();
            if (scanning) {
                return;
            }
            String pkgName = intent.getDataString();
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }

            // The data string has the form "package:<name>"
            String packageName = pkgName.substring(pkgName.indexOf(":") + 1);
            // For package:com.example.app the colon is at index 7, so the name starts at 8. With
            // no colon, indexOf gives -1 and the whole string is kept.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            // Other actions match no case and are ignored.
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    onPackageAdded(packageName);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    onPackageRemoved(packageName);
                    break;
            }
        }
    }
}
