package app.pull.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import app.lifecycle.Logger;
import app.prefs.TriggerStore;
import app.pull.config.PullSceneConfig;
import app.scene.receiver.NotificationReceiver;
import app.services.ServiceRegistry;
import app.stats.Analytics;
import app.stats.AppUtils;
import app.stats.JsonUtils;
import cm.scene.R;
import cm.scene.ui.main.SceneFullScreenActivity;
import pull.scene.PullType;
import pull.scene.SplashActions;

/**
 * Pull notifications of the scenes: one notification id per scene, a click opens the splash with
 * intent_extra_scene/intent_extra_type, which MainActivity routes to the job.
 */
public class PullNotificationManager implements NotificationSceneHandler {
    public static final String CHANNEL_ID = "pull_scene";
    private static final int ID_BASE = 0x5c00;

    public static int notificationId(PullType type) {
        return ID_BASE + type.ordinal();
    }

    @Override
    public boolean showNotification(PullType type, String trigger, Bundle extras) {
        Context context = ServiceRegistry.getContext();
        if (context == null || type == null || type == PullType.UNKNOWN) {
            return false;
        }
        PullSceneConfig config = ServiceRegistry.get(PullSceneConfig.class);
        boolean repeat = "repeat_timer".equals(trigger);
        if (!config.isEnabled(type)) {
            Logger.logSceneSkip("switch_off", trigger, type.key, null);
            return false;
        }
        if (!repeat && !config.isDue(type)) {
            Logger.logSceneSkip("interval", trigger, type.key, null);
            return false;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            Logger.logSceneSkip("notification_disabled", trigger, type.key, null);
            return false;
        }
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        if (!repeat) {
            // A fresh scene gets its own repeat key and count, so only its dismissal restarts the
            // repeat timer.
            String key = type.key + "_" + System.currentTimeMillis();
            bundle.putInt("repeat_extra_count", config.getRepeatCount(type));
            bundle.putLong("repeat_extra_time", config.getRepeatTime(type));
            bundle.putString("repeat_extra_time_key", key);
            NotificationReceiver.setRepeatKey(key);
            NotificationReceiver.setRepeatCount(0);
        }
        createChannel(context);
        String pkg = bundle.getString("key_package", "");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(type.iconRes)
                .setContentTitle(context.getText(type.titleRes))
                .setContentText(context.getText(type.descRes))
                .setCustomContentView(views(context, type, R.layout.layout_notification_scene_small, bundle))
                .setCustomBigContentView(views(context, type, type == PullType.PULL_CHARGE
                        ? R.layout.layout_notification_scene_charge_large : R.layout.layout_notification_scene_large, bundle))
                .setContentIntent(PendingIntent.getActivity(context, notificationId(type), splashIntent(context, type, pkg), NotificationReceiver.getPendingIntentFlags()))
                .setDeleteIntent(NotificationReceiver.createDeleteIntent(context, type, bundle))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .setAutoCancel(true);
        if (config.isFullScreen(type)) {
            // Shown at once over a locked or idle screen, else as a heads-up notification.
            builder.setFullScreenIntent(PendingIntent.getActivity(context, notificationId(type),
                    SceneFullScreenActivity.createIntent(context, type, trigger, bundle), NotificationReceiver.getPendingIntentFlags()), true);
        }
        try {
            manager.notify(notificationId(type), builder.build());
        } catch (SecurityException e) {
            Logger.logSceneSkip("no_permission", trigger, type.key, null);
            return false;
        }
        ServiceRegistry.get(TriggerStore.class).recordTime(type.key);
        Logger.logScene("notification shown", trigger, type.key, null);
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "scene", type.key);
        JsonUtils.put(data, "trigger", trigger);
        Analytics.logEvent("scene", "notification_show", data);
        return true;
    }

    @Override
    public void cancelNotification(PullType type) {
        Context context = ServiceRegistry.getContext();
        if (context != null && type != null) {
            NotificationManagerCompat.from(context).cancel(notificationId(type));
        }
    }

    /** The splash intent a scene's click starts. */
    public static Intent splashIntent(Context context, PullType type, String pkg) {
        Intent intent = new Intent(SplashActions.getSplashAction(context));
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("intent_extra_scene", type.key);
        intent.putExtra("intent_extra_type", "pull_notification_scene");
        intent.putExtra("intent_extra_pack_name", pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private static RemoteViews views(Context context, PullType type, int layout, Bundle bundle) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setImageViewResource(R.id.iv_icon, type.iconRes);
        views.setTextViewText(R.id.tv_app_name, AppUtils.getCurrentAppLabel(context));
        views.setTextViewText(R.id.tv_content, context.getText(type.titleRes));
        views.setTextViewText(R.id.tv_action, context.getText(type.descRes));
        if (layout != R.layout.layout_notification_scene_small) {
            views.setOnClickPendingIntent(R.id.tv_exit, NotificationReceiver.createExitIntent(context, type, bundle));
        }
        if (layout == R.layout.layout_notification_scene_charge_large) {
            views.setOnClickPendingIntent(R.id.iv_setting, chargeSettingIntent(context, type));
        }
        return views;
    }

    /** NotificationReceiver's charge-setting action: the charge scene's settings. */
    private static PendingIntent chargeSettingIntent(Context context, PullType type) {
        Intent intent = new Intent("action_charge_setting");
        intent.setPackage(context.getPackageName());
        intent.putExtra("scene", type.key);
        return PendingIntent.getBroadcast(context, notificationId(type), intent, NotificationReceiver.getPendingIntentFlags());
    }

    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        AppUtils.getCurrentAppLabel(context), NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }
}
