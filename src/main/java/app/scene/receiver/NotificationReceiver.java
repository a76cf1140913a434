/*
 * Builds the broadcasts attached to scene notifications and handles them when the user exits or
 * swipes away a notification, or taps its charge-settings action. Dismiss broadcasts carry the
 * scene key and an optional repeat bundle; onReceive resolves the scene, cancels or logs it, and
 * hands the bundle to startRepeatTimer. That method reads the limits from the bundle and, if the
 * shared static repeatKey and repeatCount allow it, schedules a single static timer that re-shows
 * the notification. Callers set repeatKey through setRepeatKey before the bundle's key can match,
 * and repeatCount grows only when a repeated notification is actually shown.
 */
package app.scene.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.task.TimerController;
import app.stats.JsonUtils;
import app.stats.Analytics;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.Logger;
import app.services.ServiceRegistry;
import app.pull.notification.NotificationSceneHandler;
import pull.scene.PullType;
import pull.scene.SplashActions;

import java.util.Random;

import org.json.JSONObject;

/**
 * 接收通知事件
 */
public class NotificationReceiver extends BroadcastReceiver{
    private static final String ACTION_EXIT = "action_exit";//退出动作
    private static final String ACTION_DELETE = "action_delete";//用户划去通知
    private static final String ACTION_CHARGE_SETTING = "action_charge_setting";//充电设置通知栏
    /**
     * Holds the only pending repeat timer; startRepeatTimer stops the previous one before
     * replacing it.
     */
    public static TimerController repeatTimer;
    /**
     * Key that a bundle's repeat_extra_time_key must equal for a repeat to be scheduled.
     */
    public static String repeatKey;
    /**
     * Number of repeated notifications already shown, compared with the bundle's maximum.
     */
    public static int repeatCount;
    public static void stopRepeatTimer(){
        if (repeatTimer != null){
            repeatTimer.stop();
        }
    }

    /**
     * 生成通知可以消除的广播
     */
    public static PendingIntent createDeleteIntent(Context context, PullType pullType, Bundle bundle){
        Intent intent = new Intent(ACTION_DELETE);
        intent.setPackage(context.getPackageName());
        // The scene key lets onReceive rebuild the PullType with PullType.fromKey.
        intent.putExtra("scene", pullType.key);
        if (bundle != null){
            intent.putExtra("repeat_extra", bundle);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        // A new random request code keeps each PendingIntent distinct, so a later notification
        // does not overwrite the extras of an earlier one with the same action.
        return PendingIntent.getBroadcast(context, new Random().nextInt(), intent, flags);
    }

    /**
     * 生成退出通知的广播
     */
    public static PendingIntent createExitIntent(Context context, PullType pullType, Bundle bundle){
        Intent exitIntent = new Intent(ACTION_EXIT);
        exitIntent.setPackage(context.getPackageName());
        // Same extras as the delete intent, so onReceive can treat both actions with one scene and
        // repeat bundle.
        exitIntent.putExtra("scene", pullType.key);
        if (bundle != null){
            exitIntent.putExtra("repeat_extra", bundle);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, new Random().nextInt(), exitIntent, flags);
    }
    /**
     * Same flag choice as the two intent builders, exposed for other callers.
     */
    public static int getPendingIntentFlags(){
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //PendingIntent.FLAG_IMMUTABLE: PendingIntent不能被修改
            flag = PendingIntent.FLAG_IMMUTABLE;
        }else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return flag;
    }

    public static int getRepeatCount(){
        return repeatCount;
    }
    /**
     * Each call registers a new receiver instance, so calling it twice makes every broadcast
     * handled twice.
     */
    public static void register(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_EXIT);
        filter.addAction(ACTION_DELETE);
        filter.addAction(ACTION_CHARGE_SETTING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered as not exported, so only this app's
            // own broadcasts reach it.
            context.registerReceiver(new NotificationReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new NotificationReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationSceneHandler notificationSceneHandler = ServiceRegistry.get(NotificationSceneHandler.class);
        String action = intent.getAction();
        PullType pullType = PullType.fromKey(intent.getStringExtra("scene"));
        Bundle repeatExtra = intent.getBundleExtra("repeat_extra");
        // Exit cancels the notification before scheduling a repeat, while a swipe-away only logs
        // an analytics event, since the system has already removed it.
        switch (action){
            case ACTION_EXIT:
                notificationSceneHandler.cancelNotification(pullType);
                startRepeatTimer(pullType, repeatExtra);
                break;
            case ACTION_DELETE:
                JSONObject data = new JSONObject();
                JsonUtils.put(data, "scene", pullType.key);
                Analytics.logEvent("scene", "notification_delete", data);
                startRepeatTimer(pullType, repeatExtra);
                break;
            case ACTION_CHARGE_SETTING:
                notificationSceneHandler.cancelNotification(pullType);
                // The notification is cancelled first so it does not stay visible behind the
                // settings screen.
                startChargeSettingActivity(context);
                break;
            default:
                break;
        }

    }



    public static void setRepeatKey(String repeatKey) {
        NotificationReceiver.repeatKey = repeatKey;
    }

    public static void setRepeatCount(int repeatCount) {
        NotificationReceiver.repeatCount = repeatCount;
    }

    public static void startChargeSettingActivity(Context context){
        Intent launchIntent = new Intent();
        launchIntent.setAction(SplashActions.getSplashAction(context));
        launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
        launchIntent.putExtra("intent_extra_type", "pull_notification_scene");
        launchIntent.putExtra("intent_extra_scene", "com.action.charge.notification.setting");
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP reuses an
        // existing instance of the target.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Any launch failure, such as no activity matching the splash action, is printed and
        // otherwise ignored.
        try {
            context.startActivity(launchIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 通知被划去或退出后，按配置重复触发通知
     */
    public static void startRepeatTimer(PullType pullType, Bundle bundle) {
        // Notifications built without a repeat bundle never repeat.
        if (bundle == null){
            return;
        }
        int repeatCount = bundle.getInt("repeat_extra_count");
        long repeatTime = bundle.getLong("repeat_extra_time");
        String key = bundle.getString("repeat_extra_time_key", "");
        int curCount = getRepeatCount();
        // Stops when repeats are disabled, the delay is 1000 ms or less, or the limit is reached;
        // for example a maximum of 3 with repeatCount already 3 logs and returns.
        if (repeatCount <= 0 || repeatTime <= 1000 || curCount >= repeatCount){
            Logger.log("maxCount:" + repeatCount + "  curCount:" +  curCount + "   time:" + repeatTime);
            return;
        }
        // A bundle from a different repeat configuration than the current repeatKey is ignored, so
        // stale notifications cannot restart repeats.
        if (!TextUtils.equals(repeatKey, key)){
            Logger.log( "curKey:"+repeatKey+"   thisKey:"+key);
            return;
        }
        stopRepeatTimer();
        repeatTimer = ServiceLocator.create(TimerController.class);
        Logger.logScene("start repeat timer:" + repeatTime, null, pullType.key, null);
        // The callback runs after repeatTime with 0 as the second argument; the repeat is skipped
        // while the app is in the foreground.
        repeatTimer.start(repeatTime, 0L, l -> {
            if (ForegroundTracker.INSTANCE.getForeground()) {
                Logger.logSceneSkip("app is foreground", "repeat_timer", pullType.key,null);
                return;
            }
            int currentCount = getRepeatCount() + 1;// 记录当前触发的次数
            Logger.logScene("start repeat count:" + currentCount, "repeat_timer", pullType.key, null);
            //触发通知事件
            boolean result = ServiceRegistry.get(NotificationSceneHandler.class)
                    .showNotification(pullType, "repeat_timer", bundle);
            //展示出来后记录状态
            if (result){
                // The count advances only when the notification was really shown, so failed or
                // skipped attempts do not use up the limit.
                setRepeatCount(currentCount);
            }
        });
    }


}
