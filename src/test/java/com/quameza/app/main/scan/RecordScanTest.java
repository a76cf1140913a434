package com.quameza.app.main.scan;

import static com.quameza.app.Screens.next;
import static com.quameza.app.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;


import com.quameza.app.main.MainPage;
import com.quameza.app.main.RecentRecordActivity;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.view.XLineChartView;
import com.sup.phone.cleaner.booster.app.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.monitor.record.RecordInfo;
import app.monitor.record.RecordManager;
import app.monitor.record.RecordPoint;
import app.stats.DeviceUtils;
import app.stats.JsonUtils;
import app.stats.Prefs;

/** Memory, battery and temperature checks: ScanActivity's staged check, then the recent record page. */
@RunWith(RobolectricTestRunner.class)
public class RecordScanTest {

    @Before
    public void device() {
        // The battery at 57 of 100 and 30.0 °C; a quarter of the memory free.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        // Sticky, so a receiver registered later still gets it. The temperature extra is in tenths
        // of a degree: 300 is 30.0 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // A quarter free means 75% of the memory is in use.
        memory.availMem = DeviceUtils.getTotalMemory() / 4;
        memory.totalMem = DeviceUtils.getTotalMemory();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    @Test
    public void memoryCheckEndsOnTheRecordPageWithTheMemoryInUse() {
        checkEndsOnTheRecordPage(CleanCategory.MEMORY, R.id.card_memory, R.id.tv_percent, "75%");
    }

    @Test
    public void batteryCheckEndsOnTheRecordPageWithTheBatteryLevel() {
        checkEndsOnTheRecordPage(CleanCategory.BATTERY, R.id.card_battery, R.id.tv_battery_level, "57%");
    }

    @Test
    public void temperatureCheckEndsOnTheRecordPageWithTheTemperature() {
        // 30.0 °C is 30 × 9 / 5 + 32 = 86.0 °F.
        checkEndsOnTheRecordPage(CleanCategory.TEMPERATURE, R.id.card_temperature, R.id.tv_temperature_f, "86.0°F");
    }

    /** Stored points older than the last 90 minutes go, gaps of more than ten minutes are filled, the last point is read now. */
    @Test
    public void recordsAreTrimmedAndFilledPerTenMinuteSlot() throws Exception {
        RecordManager records = ServiceLocator.get(RecordManager.class);
        // The time of the current slot, used as the base for the stored points below.
        long slot = records.getRecords(false).get(0).getTime();
        JSONArray stored = new JSONArray();
        // The point at −120 min is older than 90 minutes and is dropped. The points at −30 and 0
        // are kept.
        JsonUtils.writeAll(stored, List.of(
                new RecordInfo(slot - 120 * 60_000L, 0.9f, 0.9f, 100f),
                new RecordInfo(slot - 30 * 60_000L, 0.2f, 0.8f, 80f),
                new RecordInfo(slot, 0.5f, 0.5f, 95f)));
        Prefs.putString("key_phone_record", stored.toString());

        List<RecordPoint> points = records.getRecords(true);
        // Four points: −30, two filled at −20 and −10, and now.
        assertEquals(4, points.size());
        assertEquals(slot - 20 * 60_000L, points.get(1).getTime());
        // The filled point lies a third of the way from 0.2 to 0.5: 0.2 + 0.3 / 3 = 0.3.
        assertEquals(0.3f, points.get(1).getRamPercent(), 0.001f);
        assertEquals(slot, points.get(3).getTime());
        // The last point's stored values are replaced by a reading made now: 75% memory in use and
        // a battery at 57 of 100.
        assertEquals(0.75f, points.get(3).getRamPercent(), 0.01f);
        assertEquals(0.57f, points.get(3).getBatteryPercent(), 0.001f);
    }

    /**
     * The check from its main-page card to the recent record page, whose card shows the reading just made and whose
     * chart holds it; finish goes on to the finish animation of the check.
     */
    private static void checkEndsOnTheRecordPage(CleanCategory category, int card, int view, String reading) {
        Intent record = next(open(MainPage.clickCard(MainPage.open().get(), category.getLabel())));
        assertEquals(RecentRecordActivity.class.getName(), record.getComponent().getClassName());
        Activity page = open(record);
        assertEquals(reading, ((TextView) page.findViewById(card).findViewById(view)).getText().toString());
        // A single point: the reading just made.
        assertEquals(1, ((XLineChartView) page.findViewById(R.id.chart_view)).getValues().size());

        page.findViewById(R.id.tv_finish).performClick();
        Intent finish = next(page);
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(category, finish.getSerializableExtra("course_anim_type"));
    }
}
