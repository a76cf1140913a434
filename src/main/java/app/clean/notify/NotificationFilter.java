/*
 * Manages status-bar notifications seen through a NotificationManagerService: it copies active
 * notifications into a local list, cancels newly seen ones at the system level, and pushes the
 * list to NotificationListener observers. A package whitelist, stored in Prefs as one comma-joined
 * string, exempts packages; it is seeded from an asset file at construction and, on the first app
 * scan, with system launcher apps. setNotificationService must run before refreshNotifications
 * does anything, and removal and clear-all schedule a forced refresh one second later.
 */
package app.clean.notify;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.ads.AssetReader;
import app.ads.NotificationUtils;
import app.base.BaseApplication;
import app.card.NotificationWhiteBean;
import app.flashlight.NotificationHelper;
import app.stats.AppUtils;
import app.stats.Prefs;
import app.task.TaskExecutor;

import cm.base.base.im.CMObserver;

import com.quameza.app.core.notification.NotificationManagerService;
import com.sup.phone.cleaner.booster.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知管理：白名单设置、清空通知、通知开关状态
 * */
public class NotificationFilter extends CMObserver<NotificationListener> implements NotificationApi {

    /**
     * Null until setNotificationService; while null, refreshNotifications returns at once and
     * cancel calls do nothing.
     */
    public NotificationManagerService service;

    /**
     * Set by the delayed refresh after a removal or clear-all, so that refresh updates or cancels
     * the helper notification even when the count did not change; a refresh that passes the early
     * returns resets it.
     */
    public boolean forceRefresh = false;

    /**
     * Copy-on-write, so observers iterating the list they were handed do not fail while a refresh
     * clears and refills it.
     */
    public List<StatusBarNotification> notifications = new CopyOnWriteArrayList<>();
    /**
     * 已安装的桌面应用
     * */
    public List<NotificationWhiteBean> appItems = new ArrayList<>();
    public final SharedPreferences prefs;

    public NotificationFilter() {
        prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        // Runs here so the asset whitelist is in Prefs before any refresh reads it.
        initWhiteList();
    }

    private void refreshAfterCancel() {
        forceRefresh = true;
        refreshNotifications(null);
    }

    /**
     * 直接沟通观察者，每次通知有变化直接提交观察者，更新UI
     * */
    private void dispatchNotifications(NotificationListener listener) {
        listener.onNotificationsChanged(notifications);
    }

    private void refreshAfterRemove() {
        forceRefresh = true;
        refreshNotifications(null);
    }

    /**
     * 按白名单分组应用，并通知观察者
     * */
    private void publishWhiteList() {
        // Scans installed apps only when appItems is empty; later calls reuse the list as first
        // loaded.
        if (appItems.size() <= 0) {
            loadInstalledApps();
        }

        String whiteList = Prefs.getString("notification_white_list","");

        List<NotificationWhiteBean> publish = new ArrayList<>();
        List<NotificationWhiteBean> on = new ArrayList<>();
        List<NotificationWhiteBean> off = new ArrayList<>();
        List<String> whiteLists = Arrays.asList(whiteList.split(","));
        // Whitelisted packages, matched exactly, get the switch off and go in the off group; every
        // other app is switched on.
        for (NotificationWhiteBean s : appItems) {
            if (whiteLists.contains(s.getPackageName())) {
                s.setSwitchOn(false);
                off.add(s);
            } else {
                s.setSwitchOn(true);
                on.add(s);
            }
        }

        // Each non-empty group is preceded by a header bean built from a title string and the
        // value 1, giving one flat list: on header, on apps, off header, off apps.
        if (on.size() > 0) {
            publish.add(new NotificationWhiteBean(BaseApplication.getInstance().getString(R.string.notification_white_item_on_title), 1));
            publish.addAll(on);
        }
        if (off.size() > 0) {
            publish.add(new NotificationWhiteBean(BaseApplication.getInstance().getString(R.string.notification_white_item_off_title), 1));
            publish.addAll(off);
        }

        notifyAsync(listener->listener.onWhiteListChanged(publish));
    }

    @Override
    public void setNotificationEnabled(boolean isEnable) {
        Prefs.putBoolean("notification_enable",isEnable);
    }

    public final boolean hasContent(StatusBarNotification sbn) {
        if (sbn == null) {
            return false;
        }

        // Counts a notification as having content only when its extras bundle is present; null
        // input counts as none.
        Bundle extras = sbn.getNotification().extras;
        return extras != null;
    }

    public void cancelNotification(final StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }

        try {
            if (service != null) {
                // Below API 21 a notification is cancelled by package, tag and id, from 21 on by
                // its key; a SecurityException there is dropped silently while other failures are
                // printed, and either way the caller goes on.
                if (Build.VERSION.SDK_INT < 21) {
                    service.cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                } else {
                    try {
                        service.cancelNotification(sbn.getKey());
                    } catch (SecurityException ignored) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载桌面应用，首次将系统应用加入白名单
     * */
    public final void loadInstalledApps() {

        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();

            Set<String> launcherPackageNames = new HashSet<>();

            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Collects package names that answer the main launcher intent, so apps without a
            // launcher entry are left out.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

            if (resolveInfoList != null) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    launcherPackageNames.add(resolveInfo.activityInfo.packageName);
                }
            }

            List<ApplicationInfo> appInfos = packageManager.getInstalledApplications(8192);

            for (ApplicationInfo appInfo : appInfos) {
                if (appInfo != null && launcherPackageNames.contains(appInfo.packageName)) {
                    // Skips any package whose name contains this app's own package name.
                    if (appInfo.packageName.contains(AppUtils.getCurrentPackageName(ServiceLocator.getContext()))) {
                        continue;
                    }
                    NotificationWhiteBean notificationWhiteBean = new NotificationWhiteBean();
                    // System apps are marked pending and, while the seeding flag is unset,
                    // appended to the whitelist.
                    notificationWhiteBean.setPending((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    notificationWhiteBean.setDrawable(appInfo.loadIcon(packageManager));
                    notificationWhiteBean.setName(appInfo.loadLabel(packageManager).toString());
                    notificationWhiteBean.setPackageName(appInfo.packageName);

                    appItems.add(notificationWhiteBean);

                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        boolean systemAppAdd = Prefs.getBoolean("system_app_add_white_list", false);
                        if (!systemAppAdd) {
                            addToWhiteList(notificationWhiteBean.getPackageName());
                        }
                    }
                }
            }
            // Set only after the loop finishes, so if an exception stops the scan early the flag
            // stays unset and a later scan seeds system apps again.
            Prefs.putBoolean("system_app_add_white_list", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeFromWhiteList(String pkg) {
        // An empty package or an empty stored list leaves Prefs unchanged.
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        String whiteList = Prefs.getString("notification_white_list","");

        if (TextUtils.isEmpty(whiteList)) {
            return;
        }

        // Rewrites the list without every exact match of pkg, putting a comma after each kept
        // entry; e.g. a,b,c minus b stores a,c, with a trailing comma.
        String[] pkgs = whiteList.split(",");
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : pkgs) {
            if (!TextUtils.equals(s, pkg)) {
                stringBuffer.append(s);
                stringBuffer.append(",");
            }
        }
        Prefs.putString("notification_white_list",stringBuffer.toString());
    }

    /**
     * 白名单为空时，载入assets中的默认白名单
     * */
    public final void initWhiteList() {
        String pkgs = AssetReader.readAssetText(BaseApplication.getInstance(), "notification_white_list.txt");
        // Seeds Prefs with the asset text only when the stored whitelist is empty, so later
        // changes survive new launches; the text is stored as one value.
        if (!TextUtils.isEmpty(pkgs) && TextUtils.isEmpty(Prefs.getString("notification_white_list",""))) {
            addToWhiteList(pkgs);
        }
    }

    @Override
    public void setFirstShowNotification(boolean isFirst) {
        Prefs.putBoolean("first_show_notification",isFirst);
    }

    @Override
    public boolean isNotificationEnabled() {
        // Defaults to enabled when never set.
        return Prefs.getBoolean("notification_enable",true);
    }

    @Override
    public List<StatusBarNotification> getNotifications() {
        return notifications;
    }

    @Override
    public void setNotificationService(NotificationManagerService service) {
        this.service = service;
    }

    @Override
    public boolean isFirstShowNotification() {
        // Defaults to true until set; refreshNotifications clears it once any notification is
        // held.
        return Prefs.getBoolean("first_show_notification",true);
    }


    @Override
    public void restartService() {
        PackageManager p = BaseApplication.getInstance().getPackageManager();
        // Sets the service component's enabled state twice with different values and the same
        // flags, then refreshes the list.
        p.setComponentEnabledSetting(new ComponentName(BaseApplication.getInstance(), NotificationManagerService.class), 2, 1);
        p.setComponentEnabledSetting(new ComponentName(BaseApplication.getInstance(), NotificationManagerService.class), 1, 1);
        refreshNotifications(null);
    }

    /**
     * 主动刷新当前通知栏
     * */
    @Override
    public void refreshNotifications(final StatusBarNotification sbn) {
        try {
            if (service == null) {
                return;
            }
            // With the feature off, nothing new is captured; observers get the current list
            // without duplicates, and the helper notification is refreshed or cancelled only on a
            // forced refresh.
            if (!isNotificationEnabled()) {
                List<StatusBarNotification> offStateNotifications = NotificationUtils.removeDuplicateNotifications(notifications);
                if (offStateNotifications.size() > 0 && forceRefresh) {
                    NotificationHelper.refresh();
                } else if (offStateNotifications.size() <= 0 && forceRefresh) {
                    NotificationHelper.cancel();
                }
                forceRefresh = false;
                notifyAsync(listener -> listener.onNotificationsChanged(offStateNotifications));
                return;
            }

            // A refresh prompted by one of this app's own notifications stops here.
            if (sbn != null && AppUtils.getCurrentPackageName(BaseApplication.getInstance()).equals(sbn.getPackageName())) {
                return;
            }

            StatusBarNotification[] activeNotifications = service.getActiveNotifications();

            if (activeNotifications == null) {
                return;
            }

            // The old count and a deduplicated copy are taken before clearing, because new
            // notifications are merged into the copy and the count decides the helper update
            // below.
            int oldCount = notifications.size();
            List<StatusBarNotification> oldNotificationList = NotificationUtils.removeDuplicateNotifications(new ArrayList<>(notifications));
            notifications.clear();
            for (int i = 0; i < activeNotifications.length; i++) {
                StatusBarNotification statusBarNotification = activeNotifications[i];

                // Skips this app's own, ongoing, content-less and whitelisted notifications; the
                // whitelist test looks for the package name anywhere in the stored string.
                if (AppUtils.getCurrentPackageName(BaseApplication.getInstance()).equals(statusBarNotification.getPackageName())) {
                    continue;
                }

                if (statusBarNotification.isOngoing()) {
                    continue;
                }

                if (!hasContent(statusBarNotification)) {
                    continue;
                }

                if (Prefs.getString("notification_white_list", "").contains(statusBarNotification.getPackageName())) {
                    continue;
                }

                // Only notifications not already held are cancelled in the system and added, so
                // each is captured once; ones already held stay even after leaving the active set.
                int position = NotificationUtils.indexOfNotification(oldNotificationList, statusBarNotification);
                /**
                 * 1.不存在老的数据中
                 * */
                if (position < 0) {
                    cancelNotification(statusBarNotification);
                    oldNotificationList.add(statusBarNotification);
                }
            }

            // Newest first by post time.
            Collections.sort(oldNotificationList, (o1, o2) -> Long.compare(o2.getPostTime(), o1.getPostTime()));

            notifications.addAll(oldNotificationList);

            // Refreshes the helper when the list is non-empty and its size changed or the refresh
            // is forced; e.g. 2 before and 3 now refreshes, 2 and 2 does not unless forced.
            // Cancels when a non-empty list emptied or a forced refresh finds nothing.
            if (notifications.size() > 0 && oldCount != notifications.size() || forceRefresh && notifications.size() > 0) {
                NotificationHelper.refresh();
            } else if (oldCount > 0 && notifications.size() <= 0 || forceRefresh && notifications.size() <= 0) {
                NotificationHelper.cancel();
            }

            if (isFirstShowNotification() && notifications.size() > 0) {
                Prefs.putBoolean("first_show_notification", false);
            }

            forceRefresh = false;

            notifyAsync(listener -> dispatchNotifications(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeNotification(final StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        // Removes only from the local list; the service is not called here.
        notifications.remove(sbn);
        if (notifications.size() <= 0) {
            NotificationHelper.cancel();
        }
        // The forced refresh runs one second later through a Handler of the calling thread, which
        // therefore needs a looper.
        new Handler().postDelayed(() -> refreshAfterRemove(), 1000);
    }

    /**
     * 加载白名单，提交观察者
     * */
    @Override
    public void loadWhiteListAsync() {
        // Hands publishWhiteList to the TaskExecutor from ServiceLocator; the grouped list reaches
        // observers through notifyAsync.
        ServiceLocator.get(TaskExecutor.class).post(()->{
            /**
             * 提交白名单
             * */
            publishWhiteList();
        });
    }

    @Override
    public void addToWhiteList(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        String whiteList = Prefs.getString("notification_white_list","");

        // Appends without checking for duplicates; the asset seed passes its whole text as a
        // single value.
        whiteList = TextUtils.isEmpty(whiteList) ? pkg : (whiteList + "," + pkg);
        Prefs.putString("notification_white_list",whiteList);
    }

    @Override
    public void clearAllNotifications() {
        try {
            if (service != null) {
                // Cancels what the service can reach, then empties the local list and the helper
                // notification before the delayed forced refresh reloads the state.
                service.cancelAllNotifications();
            }
            notifications.clear();
            NotificationHelper.cancel();
            new Handler().postDelayed(() -> refreshAfterCancel(), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
