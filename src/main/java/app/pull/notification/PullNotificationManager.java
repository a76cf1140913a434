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

import java.util.Random;

import app.lifecycle.Logger;
import app.prefs.TriggerStore;
import app.pull.config.PullSceneConfig;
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
            // A fresh scene gets its own repeat key, so only its dismissal restarts the repeat timer.
            bundle.putInt("repeat_extra_count", config.getRepeatCount(type));
            bundle.putLong("repeat_extra_time", config.getRepeatTime(type));
            bundle.putString("repeat_extra_time_key", type.key + "_" + System.currentTimeMillis());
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
                .setContentIntent(PendingIntent.getActivity(context, notificationId(type), splashIntent(context, type, pkg), flags()))
                .setDeleteIntent(broadcast(context, "action_delete", type, bundle))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .setAutoCancel(true);
        if (config.isFullScreen(type)) {
            // Shown at once over a locked or idle screen, else as a heads-up notification.
            builder.setFullScreenIntent(PendingIntent.getActivity(context, notificationId(type),
                    SceneFullScreenActivity.createIntent(context, type, trigger, bundle), flags()), true);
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
            views.setOnClickPendingIntent(R.id.tv_exit, broadcast(context, "action_exit", type, bundle));
        }
        if (layout == R.layout.layout_notification_scene_charge_large) {
            views.setOnClickPendingIntent(R.id.iv_setting, broadcast(context, "action_charge_setting", type, null));
        }
        return views;
    }

    /** A broadcast to app.scene.receiver.NotificationReceiver (its action_exit/action_delete/action_charge_setting). */
    private static PendingIntent broadcast(Context context, String action, PullType type, Bundle bundle) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("scene", type.key);
        if (bundle != null) {
            intent.putExtra("repeat_extra", bundle);
        }
        return PendingIntent.getBroadcast(context, new Random().nextInt(), intent, flags());
    }

    private static int flags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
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
