package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.permission.PermissionGuidanceDialog;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Deep boost: the recently used apps are listed, selected and boosted through the float window. */
@RunWith(RobolectricTestRunner.class)
public class DeepBoostActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * scan gives the i-th size to the i-th name, so it takes at most three sizes.
     */
    private final List<String> apps = Arrays.asList("com.example.chat", "com.example.game", "com.example.maps");
    private ActivityController<DeepBoostActivity> controller;
    private DeepBoostActivity activity;

    @Test
    public void boostsTheRunningAppsThroughTheFloatWindowToTheResultPage() throws Exception {
        // Three apps of 30,000,000 bytes each.
        scan(30_000_000L, 30_000_000L, 30_000_000L);
        assertEquals("3", text(R.id.tv_count));
        // 3 × 30,000,000 bytes reads 90.0, so the value is in millions of bytes; 10 + 20 + 30
        // gives the 60.0 below.
        assertEquals("90.0", text(R.id.tv_value));
        grant(true, true);
        activity.findViewById(R.id.button).performClick();
        View window = floatWindow();
        assertNotNull(window);
        idle(4); // the float window turns each app's icon, then returns to the screen
        Intent back = shadowOf(activity).getNextStartedActivity();
        // The screen restarts itself with this flag once the float window is done.
        assertTrue(back.getBooleanExtra("skip_to_complete", false));
        // Robolectric only records the start, so the intent is delivered to the same activity by
        // hand.
        controller.newIntent(back);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Thread.sleep(1200); // the window leaves on a timer about a second later
        idle(1);
        assertNull(floatWindow());

        Activity finishPage = Robolectric.buildActivity(FinishAnimActivity.class, finish).setup().get();
        // The shadow keeps only the last killed package, so any of the three passes and the kill
        // order is not checked.
        assertTrue(apps.contains(shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage()));
        Intent result = null;
        // Up to 50 × 100 ms, about 5 s; if nothing starts, result stays null and the assert below
        // throws.
        for (int i = 0; i < 50 && result == null; i++) {
            Thread.sleep(100); // the finish animation loads on Lottie's own thread
            idle(1);
            result = shadowOf(finishPage).getNextStartedActivity();
        }
        assertEquals(CompletePageActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void selectAllAndSingleDeselectChangeTheSelectedSize() throws Exception {
        scan(10_000_000L, 20_000_000L, 30_000_000L);
        assertEquals("60.0", text(R.id.tv_value));
        View selectAll = activity.findViewById(R.id.iv_check_box);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 holds the row the comment below names.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check_box).performClick();
        idle(1);
        assertFalse(selectAll.isSelected());
        // The count stays at the number of listed apps; only the size follows the selection.
        assertEquals("3", text(R.id.tv_count));
        assertEquals("30.0", text(R.id.tv_value)); // the first row is the least recent app, the 30 MB one
        // With one row off, select-all turns every row on again, and a second click turns all off.
        selectAll.performClick();
        idle(1);
        assertTrue(selectAll.isSelected());
        assertEquals("60.0", text(R.id.tv_value));
        selectAll.performClick();
        idle(1);
        assertFalse(selectAll.isSelected());
        assertEquals("0.0", text(R.id.tv_value));
        // Nothing selected: the boost goes straight to the result page without a float window.
        grant(true, true);
        activity.findViewById(R.id.button).performClick();
        assertNull(floatWindow());
        assertEquals(CompletePageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheAccessibilityGrantBoostAsksForItAndShowsNoWindow() throws Exception {
        scan(30_000_000L);
        // Overlay granted, accessibility not.
        grant(true, false);
        activity.findViewById(R.id.button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionGuidanceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(floatWindow());
    }

    /** Installs apps of these sizes, used in the last minute, and opens the screen until its scan ends. */
    private void scan(long... sizes) throws Exception {
        long now = System.currentTimeMillis();
        // App i was last used i + 1 seconds ago, so the first name is the most recent and the last
        // the least recent.
        for (int i = 0; i < sizes.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps.get(i);
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            File apk = new File(app.getCacheDir(), info.packageName + ".apk");
            try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
                file.setLength(sizes[i]);
            }
            info.applicationInfo.sourceDir = apk.getPath();
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(info.packageName).setFirstTimeStamp(now - 60_000)
                            .setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000 * (i + 1)).build());
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Built with no extras.
        controller = Robolectric.buildActivity(DeepBoostActivity.class).setup();
        activity = controller.get();
        View button = activity.findViewById(R.id.button);
        // Up to 100 × 100 ms, about 10 s; the button is enabled once the scan ends.
        for (int i = 0; i < 100 && !button.isEnabled(); i++) {
            Thread.sleep(100); // the scan runs on the task pool
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(button.isEnabled());
        // One more second lets what the scan's end posts run before the test reads the screen.
        idle(1);
    }

    private void grant(boolean overlay, boolean accessibility) {
        ShadowSettings.setCanDrawOverlays(overlay);
        if (accessibility) {
            // Lists this app's accessibility service as enabled, the way the system setting names
            // it.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    app.getPackageName() + "/app.probe.impl.ProbeAccessibilityService");
        }
        // Makes the accessibility settings screen resolvable, so asking for the grant has a screen
        // to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), new ResolveInfo());
    }

    private View floatWindow() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            // The float window is the attached view holding an R.id.riv; null if none is attached.
            if (view.findViewById(R.id.riv) != null) return view;
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Each step runs everything on the main looper that is due within that second.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
