package com.quameza.app.main.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.io.File;
import java.io.RandomAccessFile;

import app.cleaner.type.CleanCategory;

/** The older boost screen: the scan lists the running apps, the boost stops them and plays the course animation. */
@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boostStopsTheListedAppsAndOpensTheBoostAnimation() throws Exception {
        long now = System.currentTimeMillis();
        File apk = new File(app.getCacheDir(), "game.apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // A 20,000,000-byte code file, so the listed app has a size.
            file.setLength(20_000_000L);
        }
        // Used a second ago, so the scan sees it as running.
        used(install("com.example.game", apk.getPath()), now - 1000);

        BoostActivity boost = openScanned();
        Button button = boost.findViewById(R.id.button);
        assertEquals("1", ((TextView) boost.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(button.isEnabled());

        button.performClick();
        // The shadow records the last package whose background processes were killed.
        assertEquals("com.example.game", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        Intent anim = shadowOf(boost).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), anim.getComponent().getClassName());
        // The boost plays the memory animation and passes on where it came from.
        assertEquals(CleanCategory.MEMORY, anim.getSerializableExtra("course_anim_type"));
        assertEquals("more", anim.getStringExtra("extra_from"));
        assertTrue(boost.isFinishing());
    }

    @Test
    public void anAppUsedTwiceInTheIntervalIsListedOnce() throws Exception {
        long now = System.currentTimeMillis();
        // No code file; the app still counts once it has been used.
        String chat = install("com.example.chat", null);
        used(chat, now - 1000);
        // A second entry ten minutes earlier; both entries must count as one app.
        used(chat, now - 600_000);
        assertEquals("1", ((TextView) openScanned().findViewById(R.id.tv_count)).getText().toString());
    }

    // ---- helpers

    /** Installs an app whose code lies in sourceDir (null: none) and gives its package name. */
    private String install(String packageName, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = sourceDir;
        shadowOf(app.getPackageManager()).installPackage(info);
        return packageName;
    }

    /** A usage-stats entry: the app in the foreground for the minute before end. */
    private void used(String packageName, long end) {
        // A minute ending at end, e.g. end = now - 1000 spans now - 61,000 to now - 1000.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(end - 60_000)
                        .setLastTimeStamp(end).setLastTimeUsed(end).build());
    }

    /** Opens the screen from "more" with usage access granted and waits for its scan (the task pool) to end. */
    private BoostActivity openScanned() throws InterruptedException {
        // Granted before the activity is built, so its scan sees access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class,
                new Intent(app, BoostActivity.class).putExtra("extra_from", "more")).setup().get();
        Button button = boost.findViewById(R.id.button);
        // Waits up to 100 × 100 ms, about 10 s, for the label to turn to text_boost, which marks
        // the scan's end; after that it returns anyway and the test's asserts fail.
        for (int i = 0; i < 100 && !app.getString(R.string.text_boost).contentEquals(button.getText()); i++) {
            Thread.sleep(100);
            // Runs what the scan posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return boost;
    }
}
