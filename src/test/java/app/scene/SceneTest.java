package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.quameza.app.SplashActivity;
import com.quameza.app.main.setting.SceneNotificationSettingActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.TriggerStore;
import app.pull.notification.PullNotificationManager;
import app.services.ServiceRegistry;
import cm.logic.alive.AliveAlarmReceiver;
import cm.scene.ui.main.SceneFullScreenActivity;
import pull.scene.PullType;

/** Scene alerts: system events to pull notifications, the full-screen alert. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the power-connected broadcast and drains the main looper so the receiver runs. Returns
     * the charge scene's notification, or null when none was posted.
     */
    private Notification charging() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        return shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(PullNotificationManager.notificationId(PullType.PULL_CHARGE));
    }

    @Test
    public void chargingPostsItsSceneWhoseClickOpensTheSplash() {
        Notification posted = charging();
        assertNotNull(posted);
        Intent click = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("pull_charge", click.getStringExtra("intent_extra_scene"));
        // The click intent is resolved through the package manager, so this holds whether it names
        // the splash directly or reaches it through a filter.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(click, 0).activityInfo.name);
    }

    @Test
    public void eachKeepAliveWakeOffersTheRotationsNextScene() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two wakes in a row: the first must offer the boost scene and the second the clean scene,
        // so each wake moves the rotation one step.
        new AliveAlarmReceiver().onReceive(app, new Intent(app, AliveAlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(manager).getNotification(PullNotificationManager.notificationId(PullType.PULL_BOOST)));
        new AliveAlarmReceiver().onReceive(app, new Intent(app, AliveAlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(manager).getNotification(PullNotificationManager.notificationId(PullType.PULL_CLEAN)));
    }

    @Test
    public void aSceneInsideItsIntervalPostsNothingTillTheStoredTimeIsAnIntervalOld() {
        long before = System.currentTimeMillis();
        assertNotNull(charging());
        TriggerStore store = ServiceRegistry.get(TriggerStore.class);
        assertTrue(store.getLastTime("pull_charge") >= before);
        // Clearing the posted notifications means the next null can only come from the interval,
        // not from a leftover notification.
        app.getSystemService(NotificationManager.class).cancelAll();
        assertNull(charging());
        // the default interval is an hour
        store.setTimestamp("pull_charge", System.currentTimeMillis() - 61 * 60_000L);
        assertNotNull(charging());
    }

    @Test
    public void aSceneSwitchedOffInItsSettingsScreenPostsNothing() {
        SceneNotificationSettingActivity screen = Robolectric.buildActivity(SceneNotificationSettingActivity.class,
                new Intent(app, SceneNotificationSettingActivity.class).putExtra("type", 2)).setup().get();
        screen.findViewById(R.id.view_charge).findViewById(R.id.iv_right).performClick();
        // the confirmation dialog's left button agrees
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // The switch reads off only after the dialog's confirm, and charging then posts nothing.
        assertFalse(screen.findViewById(R.id.view_charge).findViewById(R.id.iv_right).isSelected());
        assertNull(charging());
    }

    @Test
    public void fullScreenAlertOpensItsJobOnClickAndClosesOnEventClose() {
        Intent alert = SceneFullScreenActivity.createIntent(app, PullType.PULL_BOOST, "unlock", new Bundle());
        SceneFullScreenActivity first = Robolectric.buildActivity(SceneFullScreenActivity.class, alert).setup().get();
        // A click on the big area starts the job through the splash and carries the scene extra.
        first.findViewById(R.id.include_big).performClick();
        Intent job = shadowOf(first).getNextStartedActivity();
        assertEquals("pull_boost", job.getStringExtra("intent_extra_scene"));
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(job, 0).activityInfo.name);

        // the splash that the user opens closes an alert still showing
        SceneFullScreenActivity second = Robolectric.buildActivity(SceneFullScreenActivity.class, alert).setup().get();
        // Creating the splash alone, without start or resume, is enough to finish the alert.
        Robolectric.buildActivity(SplashActivity.class, job).create();
        assertTrue(second.isFinishing());
    }
}
