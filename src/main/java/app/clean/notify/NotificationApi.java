/*
 * Declares the notification manager's operations: a stored on/off switch and first-show flag, a
 * package whitelist, the current notification list and the listener service it reads from. Results
 * reach observers of type NotificationListener, since BaseResult is typed with it.
 */
package app.clean.notify;

import android.service.notification.StatusBarNotification;

import com.quameza.app.core.notification.NotificationManagerService;

import app.services2.BaseCallback;
import app.services2.BaseResult;

import java.util.List;

/**
 * Implemented by NotificationFilter, which keeps each flag and the whitelist in Prefs.
 */
public interface NotificationApi extends BaseCallback, BaseResult<NotificationListener> {

    /**
     * 状态开关
     * */
    void setNotificationEnabled(boolean isEnable);

    /**
     * 删除白名单
     * */
    void removeFromWhiteList(String pkg);

    /**
     * 展示通知
     * */
    void setFirstShowNotification(boolean isFirst);

    /**
     * 通知开关状态
     * */
    boolean isNotificationEnabled();

    /**
     * 当前通知
     * */
    List<StatusBarNotification> getNotifications();

    /**
     * 通知服务
     * */
    void setNotificationService(NotificationManagerService service);

    /**
     * 首次展示
     * */
    boolean isFirstShowNotification();

    /**
     * 重启服务
     * */
    void restartService();

    /**
     * 服务通知
     * */
    void refreshNotifications(StatusBarNotification sbn);

    /**
     * 移除通知
     * */
    void removeNotification(StatusBarNotification sbn);

    /**
     * 白名单加载
     * */
    void loadWhiteListAsync();

    /**
     * 加入白名单
     * */
    void addToWhiteList(String pkg);

    /**
     * 清空通知
     * */
    void clearAllNotifications();
}
