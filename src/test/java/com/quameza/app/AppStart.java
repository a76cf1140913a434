package com.quameza.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"): creates the
 * Application named in the manifest, launches the launcher activity from the launcher intent, lets
 * its timers run, agrees to the privacy panel on a first run and prints the screen it reaches. It
 * is kept out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The device's storage: 64 GB (4 KiB blocks), 24 GB of it free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The user's external volume, which Environment.isExternalStorageManager() looks up.
        ShadowEnvironment.addExternalDir("emulated/0");
        // 16,000,000 blocks of 4,096 bytes is 65.5 GB in total; the 6,000,000 free and available
        // blocks are 24.6 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 6_000_000, 6_000_000);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Screens.open(launcher);
        // 30 one-second steps of looper time give the splash's timers room to fire. Each step
        // agrees to the privacy panel if it shows and follows any screen that was started.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // First run: the splash's privacy panel waits for the user, who agrees.
            View agree = activity.findViewById(com.sup.phone.cleaner.booster.app.R.id.start_text);
            if (agree != null && agree.isShown()) {
                System.out.println("privacy panel: agree");
                agree.performClick();
            }
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Only the newest started screen is followed; later checks look at that screen.
            if (next != null) activity = Screens.open(next);
        }
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children get the same indent, so the output is a flat list of texts in tree order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
