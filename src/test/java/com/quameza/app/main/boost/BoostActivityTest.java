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
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        File apk = new File(app.getCacheDir(), "game.apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(20_000_000L);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(info.packageName).setFirstTimeStamp(now - 60_000)
                        .setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000).build());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class,
                new Intent(app, BoostActivity.class).putExtra("extra_from", "more")).setup().get();
        Button button = boost.findViewById(R.id.button);
        String boostText = app.getString(R.string.text_boost);
        for (int i = 0; i < 100 && !boostText.contentEquals(button.getText()); i++) {
            Thread.sleep(100); // the scan runs on the task pool
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", ((TextView) boost.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(button.isEnabled());

        button.performClick();
        assertEquals("com.example.game", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        Intent anim = shadowOf(boost).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), anim.getComponent().getClassName());
        assertEquals(CleanCategory.MEMORY, anim.getSerializableExtra("course_anim_type"));
        assertEquals("more", anim.getStringExtra("extra_from"));
        assertTrue(boost.isFinishing());
    }

    @Test
    public void anAppUsedTwiceInTheIntervalIsListedOnce() throws Exception {
        long now = System.currentTimeMillis();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        for (long end : new long[]{now - 1000, now - 600_000}) {
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(info.packageName).setFirstTimeStamp(end - 60_000)
                            .setLastTimeStamp(end).setLastTimeUsed(end).build());
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class,
                new Intent(app, BoostActivity.class).putExtra("extra_from", "more")).setup().get();
        Button button = boost.findViewById(R.id.button);
        for (int i = 0; i < 100 && !app.getString(R.string.text_boost).contentEquals(button.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", ((TextView) boost.findViewById(R.id.tv_count)).getText().toString());
    }
}
