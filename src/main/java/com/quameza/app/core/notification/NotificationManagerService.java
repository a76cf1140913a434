/*
 * A notification listener service that registers itself with the NotificationApi from the
 * ServiceLocator when created and unregisters itself when destroyed. On connect it sends the API a
 * refresh with no notification, and on each post it sends the posted notification. On connect it
 * also logs a permission analytics event once while InitState.initialized is set. When
 * disconnected it asks the system to rebind it. Posted notifications are also compared against a
 * stored whitelist and the current package, but that branch does nothing.
 */
package com.quameza.app.core.notification;

import android.content.ComponentName;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.stats.Analytics;
import app.stats.AppUtils;
import app.stats.Prefs;
import app.base.BaseApplication;
import app.init.InitState;
import app.clean.notify.NotificationApi;
import app.locator.ServiceLocator;

public class NotificationManagerService extends NotificationListenerService {

    public NotificationApi listener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener comes from the locator, so onDestroy can only clear it after onCreate has
        // run.
        listener = ServiceLocator.get(NotificationApi.class);
        listener.setNotificationService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.setNotificationService(null);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (InitState.initialized) {
            Analytics.logEvent("anim_notification", "permission", null);
            // Clearing the flag means this event is logged only once until the flag is set again.
            InitState.initialized = false;
        }

        if (listener != null) {
            // A null argument asks for a refresh without any single posted notification.
            listener.refreshNotifications(null);
        }


    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        // requestRebind exists only from API 24 (N). On older versions a disconnect is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(new ComponentName(this, NotificationManagerService.class));
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        if (listener != null) {
            listener.refreshNotifications(notification);
        }
        // The whitelist is stored as one comma-separated string; this is a substring test on it.
        boolean whiteListed = Prefs.getString("notification_white_list", "").contains(notification.getPackageName());

        // This is compared with the posting package, so the app's own notifications are excluded
        // from the empty branch.
        String currentApplicationPkg = AppUtils.getCurrentPackageName(BaseApplication.getInstance());
        if (!currentApplicationPkg.equals(notification.getPackageName()) && whiteListed) {
            // no action is taken here
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
