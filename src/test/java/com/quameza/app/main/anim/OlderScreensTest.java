package com.quameza.app.main.anim;

import static ads.mediation.MediationTest.ad;
import static ads.mediation.MediationTest.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.Screens;
import com.quameza.app.main.battery.BatteryResultActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.MediationTest;
import app.cleaner.type.CleanCategory;
import app.net.LoopbackApp;

/** The older screens: the placements they name are requested and shown at their scenes; the battery list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApp.class)
public class OlderScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // Runs before each test, ahead of any screen being built.
        LoopbackApp.start();
    }

    @Test
    public void courseAnimationShowsItsViewAdAndAtItsEndTheResultPageAd() throws Exception {
        // The two scene arguments: the banner is requested and shown at animation_create; the
        // interstitial is requested then and shown at animation_complete.
        MediationTest.giveConfig("{" + placement("view_ad_animation", "view", "animation_create", "animation_create",
                "[[" + ad("admob", "banner", "b1") + "]]")
                + "," + placement("page_ad_result", "page", "animation_create", "animation_complete",
                "[[" + ad("admob", "interstitial", "i1") + "]]") + "}");
        Activity anim = Robolectric.buildActivity(CourseAnimActivity.class, new Intent(app, CourseAnimActivity.class)
                .putExtra("course_anim_type", CleanCategory.WIFI).putExtra("extra_from", "more")).setup().get();
        ViewGroup slot = anim.findViewById(R.id.fl_ad);
        // The banner arrives later, so the test waits until the slot holds a view.
        Screens.waitUntil(() -> slot.getChildCount() > 0);

        List<String> started = new ArrayList<>();
        Screens.waitUntil(() -> {
            // Each intent comes off the queue once, so all started so far are collected and
            // checked together.
            for (Intent next; (next = shadowOf(anim).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            // Two starts are expected, the result page and the interstitial's AdActivity; their
            // order is not checked.
            return started.size() >= 2;
        });
        assertTrue(started.contains(CompletePageActivity.class.getName()));
        assertTrue("result page ad " + started, started.contains("com.google.android.gms.ads.AdActivity"));
    }

    @Test
    public void batteryListHoldsEveryUsedAppTheScanFound() throws Exception {
        long now = System.currentTimeMillis();
        // Five apps, each last used just over a second ago and i ms apart, so no two share a time.
        for (int i = 0; i < 5; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(info.packageName).setFirstTimeStamp(now - 60_000)
                            .setLastTimeStamp(now - 1000 - i).setLastTimeUsed(now - 1000 - i).build());
        }
        // Usage access is granted before the scan screen is built, so its scan can read the stats.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        ActivityController<ScanAnimActivity> scan = Robolectric.buildActivity(ScanAnimActivity.class,
                new Intent(app, ScanAnimActivity.class).putExtra("course_anim_type", 3)).setup();
        Intent next = Screens.next(scan.get());
        assertEquals(BatteryResultActivity.class.getName(), next.getComponent().getClassName());
        scan.pause().stop().destroy();   // it finished itself
        BatteryResultActivity result = Screens.open(next);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        assertEquals(1 + 5, list.getAdapter().getItemCount());   // the header and every app
    }
}
