/*
 * Observer callbacks with empty default bodies, so a subclass overrides only the list or whitelist
 * update it needs.
 */
package app.clean.notify;

import android.service.notification.StatusBarNotification;

import app.card.NotificationWhiteBean;

import java.util.List;

public abstract class NotificationListener {

    public void onNotificationsChanged(List<StatusBarNotification> list) {}

    public void onWhiteListChanged(List<NotificationWhiteBean> appItems) {
    }
}
