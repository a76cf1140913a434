/*
 * Runs a started foreground service whose ongoing notification carries a custom toolbar with wifi,
 * clean and security shortcuts and a flashlight toggle. onCreate and onStartCommand both post it
 * through startForeground under one fixed id, so each call replaces it. A broadcast receiver
 * rebuilds it on scene or flashlight actions, so the flashlight icon follows FlashlightReceiver's
 * state. Shortcut taps open SplashActivity with the scene in an extra, and both the layout and the
 * style depend on whether the device runs API 31 or later.
 */
package com.quameza.app.main.fore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.quameza.app.SplashActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.flashlight.FlashlightReceiver;
import app.stats.AppUtils;

/**
 * 前台Service
 */
public class BoosterForegroundService extends Service {

    public static final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= 31;

    /**
     * Set true on each start command and cleared in onDestroy; onCreate alone does not set it.
     */
    public static boolean running = false;
    public final int notificationId = 1;
    /**
     * Registered in onCreate and unregistered in onDestroy; any matching broadcast rebuilds the
     * whole notification.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotification(BoosterForegroundService.this);
        }
    };

    public static void refreshNotification(BoosterForegroundService service) {
        service.showNotification();
    }

    public static void createChannel(Context context, String id, String name) {
        // Channels exist only from API 26, and an empty id also skips creation.
        if (Build.VERSION.SDK_INT < 26) return;
        if (TextUtils.isEmpty(id)) return;
        // Low importance with sound, vibration and badge off keeps the persistent toolbar quiet;
        // this runs on every rebuild, and re-creating an existing channel id does not reset the
        // user's choices for it.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
        NotificationManager service = context.getSystemService(NotificationManager.class);
        service.createNotificationChannel(channel);
    }

    public static RemoteViews buildRemoteViews(Context context, boolean isOn, boolean ee) {
        // On API 31+ the ee flag picks the expanded layout, used as the big content view, over the
        // collapsed one; older devices always get the single legacy layout and ignore ee.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isAndroid12OrLater ? (ee ? R.layout.layout_foreground_notification_31_ex : R.layout.layout_foreground_notification_31) : R.layout.layout_foreground_notification);

        remoteViews.setOnClickPendingIntent(R.id.ll_wifi, createSceneIntent(context, "pull_wifi"));
        remoteViews.setOnClickPendingIntent(R.id.ll_clean, createSceneIntent(context, "pull_clean"));
        remoteViews.setOnClickPendingIntent(R.id.ll_virus, createSceneIntent(context, "pull_security"));
        remoteViews.setOnClickPendingIntent(R.id.ll_flashlight, FlashlightReceiver.createPendingIntent(context));

        // isOn is read when the notification is built, so the icon changes only when the
        // notification is rebuilt.
        remoteViews.setImageViewResource(R.id.iv_flashlight, isOn ? R.drawable.ic_toolbar_flashlight_on : R.drawable.ic_toolbar_flashlight_off);
        return remoteViews;
    }

    public static Notification buildNotification(Context context) {
        boolean isOn = FlashlightReceiver.getInstance().isEnabled();
        String channelId = "48098DDD-C1F8-4CA0-9BE9-A1466CF692B2";
        String channelName = AppUtils.getCurrentAppLabel(context);


        createChannel(context, channelId, channelName);
        // Ongoing and not auto-cancelled, so the user cannot swipe it away and a tap does not
        // dismiss it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLocalOnly(true)
                .setCustomContentView(buildRemoteViews(context, isOn, false));


        builder.setSmallIcon(isAndroid12OrLater ? R.drawable.ic_notification_icon_31 : R.drawable.ic_notification_icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(null)
                .setGroup("booster_group")
                .setTimeoutAfter(0);

        // On API 31+ the custom views are wrapped in the system decoration, and a second, expanded
        // layout is supplied for the pulled-down state.
        if (isAndroid12OrLater) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setCustomBigContentView(buildRemoteViews(context, isOn, true));
        }


        return builder.build();
    }


    public static PendingIntent createSceneIntent(Context context, String scene) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("intent_extra_type", "pull_notification_toolbar");
        intent.putExtra("intent_extra_scene", scene);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The shortcut intents differ only in extras, which PendingIntent matching ignores, so the
        // per-scene request code keeps them from sharing one PendingIntent.
        return PendingIntent.getActivity(context, getRequestCode(scene), intent, getPendingIntentFlags());
    }

    public static int getPendingIntentFlags() {
        // From API 31 a mutability flag is required; below it, FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    public static int getRequestCode(String scene) {
        // Derived only from the scene text, so a given scene always gets the same code: 18 plus
        // its String hash, wrapping on int overflow.
        return 18 + scene.hashCode();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BoosterForegroundService.class);
        // startForegroundService obliges the service to call startForeground soon, which onCreate
        // does; a failure to start is printed and otherwise ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            context.startService(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    public final void showNotification() {
        // Reusing notificationId makes each call update the one notification instead of adding
        // another.
        startForeground(notificationId, buildNotification(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification is posted first, satisfying the startForeground obligation that follows
        // startForegroundService.
        showNotification();
        FlashlightReceiver.register(this);
        IntentFilter filter = new IntentFilter("action.show.scene.notification");
        filter.addAction("action_switch_flashlight");
        registerReceiver(notificationReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        unregisterReceiver(notificationReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        running = true;
        return super.onStartCommand(intent, flags, startId);
    }
}
