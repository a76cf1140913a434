package com.quameza.app.main.fore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quameza.app.SplashActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import app.flashlight.FlashlightReceiver;

/** The ongoing toolbar notification: its shortcuts and its flashlight switch. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shortcutsCarryTheirScenesAndTheFlashlightSwitchTogglesTheTorch() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0", whose torch mode is read after each click on the switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Intent started = shadowOf(app).getNextStartedService();   // the app starts it on its start
        assertEquals(BoosterForegroundService.class.getName(), started.getComponent().getClassName());
        // Built from the intent the app itself started, so the service gets the same extras. The
        // flags are 0 and the start id is 1.
        BoosterForegroundService service = Robolectric.buildService(BoosterForegroundService.class, started).create().startCommand(0, 1).get();

        View toolbar = toolbar(service);
        String[] scenes = {"pull_wifi", "pull_clean", "pull_security"};
        int[] ids = {R.id.ll_wifi, R.id.ll_clean, R.id.ll_virus};
        for (int i = 0; i < ids.length; i++) {
            toolbar.findViewById(ids[i]).performClick();
            Intent shortcut = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), shortcut.getComponent().getClassName());
            assertEquals("pull_notification_toolbar", shortcut.getStringExtra("intent_extra_type"));
            assertEquals(scenes[i], shortcut.getStringExtra("intent_extra_scene"));
        }

        // The expectations are relative to the current state, so the test holds whether or not the
        // torch was already on.
        boolean before = FlashlightReceiver.getInstance().isEnabled();
        toolbar.findViewById(R.id.ll_flashlight).performClick();
        // The torch and icon are checked only after the main looper has run the work queued by the
        // click.
        ShadowLooper.idleMainLooper();
        assertEquals(!before, shadowOf(cameras).getTorchMode("0"));
        assertEquals(!before ? R.drawable.ic_toolbar_flashlight_on : R.drawable.ic_toolbar_flashlight_off, flashlightIcon(service));
        // The views are inflated again from the latest foreground notification, because the one
        // inflated earlier still shows the old icon.
        toolbar(service).findViewById(R.id.ll_flashlight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, shadowOf(cameras).getTorchMode("0"));
        assertEquals(before, FlashlightReceiver.getInstance().isEnabled());
    }

    private View toolbar(BoosterForegroundService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Only an ongoing notification counts as the toolbar.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflates the notification's views so the test can click them as the user would.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private int flashlightIcon(BoosterForegroundService service) {
        ImageView icon = toolbar(service).findViewById(R.id.iv_flashlight);
        // Compares the resource the icon was created from, not the drawable instance.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
