package app.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import app.prefs.TriggerStore;
import app.pull.notification.NotificationSceneHandler;
import app.scene.receiver.SystemEventReceiver;
import app.scene.receiver.TimeTickReceiver;
import app.services.ServiceRegistry;
import pull.scene.PullType;

/**
 * Turns the system events that SystemEventReceiver reports into pull scenes: charging, install,
 * uninstall and network changes each have their own scene; unlock, home, call end and the scene
 * alarm offer the next scene of a rotation. NotificationSceneHandler decides whether a scene is on
 * and due, and posts it.
 */
public class EventHandlerImpl implements EventHandler {
    /** Period of the scene alarm that TimeTickReceiver fires. */
    public static final long ALARM_INTERVAL = 30 * 60 * 1000L;
    private static final String KEY_ROTATION = "scene_rotation";
    private static final PullType[] ROTATION = {PullType.PULL_BOOST, PullType.PULL_CLEAN,
            PullType.PULL_COOL, PullType.PULL_BATTERY, PullType.PULL_SECURITY};

    private Context mContext;
    private JSONObject mJson;

    @Override
    public void onAttach(Context context, Job job) {
        mContext = context.getApplicationContext();
        SystemEventReceiver.registerReceivers(mContext);
        TimeTickReceiver.register(mContext);
        scheduleAlarm();
    }

    @Override
    public void onActionData(String action, Bundle data) {
        if (action == null) return;
        switch (action) {
            case "charge_start":
                show(PullType.PULL_CHARGE, action, data);
                break;
            case "app_install":
                show(PullType.PULL_INSTALL, action, data);
                break;
            case "app_uninstall":
                show(PullType.PULL_UNINSTALL, action, data);
                break;
            case "wifi":
                show(PullType.PULL_WIFI, action, data);
                break;
            case "mobile":
                show(PullType.PULL_MOBILE, action, data);
                break;
            case "unlock":
            case "home":
            case "call_end":
            case "alarm":
                showNextOfRotation(action, data);
                break;
            default:
                // screen_on, screen_off, charge_end, app_update: no scene of their own.
                break;
        }
    }

    @Override
    public void onAction(String action) {
        onActionData(action, null);
    }

    /** The scene alarm went off: the next one is set. */
    @Override
    public void onFinish() {
        scheduleAlarm();
    }

    /**
     * The user opened the app from this scene, so its job runs now: the scene counts as shown (its
     * interval starts again) and its notification goes.
     */
    @Override
    public void updateScene(PullType scene) {
        if (scene == null || scene == PullType.UNKNOWN) return;
        ServiceRegistry.get(TriggerStore.class).recordTime(scene.key);
        ServiceRegistry.get(NotificationSceneHandler.class).cancelNotification(scene);
    }

    /** Tries the rotation from where it stopped; the first scene posted moves the rotation on. */
    private void showNextOfRotation(String trigger, Bundle data) {
        TriggerStore store = ServiceRegistry.get(TriggerStore.class);
        // -1: no rotation yet, which starts at the first scene
        int start = Math.max(0, store.getSceneIndex(KEY_ROTATION));
        for (int i = 0; i < ROTATION.length; i++) {
            int index = Math.floorMod(start + i, ROTATION.length);
            if (show(ROTATION[index], trigger, data)) {
                store.setSceneIndex(KEY_ROTATION, index + 1);
                return;
            }
        }
    }

    private boolean show(PullType type, String trigger, Bundle data) {
        return ServiceRegistry.get(NotificationSceneHandler.class).showNotification(type, trigger, data);
    }

    private void scheduleAlarm() {
        if (mContext == null) return;
        Intent intent = new Intent(SystemEventReceiver.getAlarmAction(mContext));
        intent.setPackage(mContext.getPackageName());
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pending = PendingIntent.getBroadcast(mContext, 0, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        TimeTickReceiver.addAlarm("scene_alarm", System.currentTimeMillis() + ALARM_INTERVAL, pending);
    }

    @Override
    public JSONObject getJson() {
        return mJson;
    }

    @Override
    public void setJson(JSONObject object) {
        mJson = object;
    }
}
