package com.quameza.app.main.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.quameza.app.SplashActivity;
import com.quameza.app.utils.ReceiveShortcutResultReceiver;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

/** The home-screen widgets: filled with the current values, each opening its job; pinned from the widgets page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets its own widget manager shadow.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void eachWidgetShowsTheCurrentValuesAndOpensItsJob() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2 of 8 GB free is 75% used.
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 2_000_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 10M of 16M blocks used is 62.5%, which the widgets show as 62%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 6_000_000, 6_000_000);
        // Sent sticky so that a later read of ACTION_BATTERY_CHANGED still gets it; the
        // temperature is in tenths of a degree, so 365 is 36.5°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));

        View phone = widget(PhoneStateWidgetProvider.class, R.layout.layout_widget_phone_state);
        assertEquals("75%", text(phone, R.id.tv_boost));
        assertEquals("62%", text(phone, R.id.tv_clean));
        assertEquals("36.5°C", text(phone, R.id.tv_cool));
        assertEquals("80%", text(phone, R.id.tv_battery));
        assertEquals("pull_clean", scene(phone, R.id.ll_clean));
        assertEquals("pull_battery", scene(phone, R.id.ll_battery));

        // Each row holds the provider, its expected text, the view that takes the click, and the
        // expected scene; the clicked view differs per widget.
        Object[][] oneRow = {
                {BoostWidgetProvider.class, "Memory used 75%", R.id.tv_action, "pull_boost"},
                {CleanWidgetProvider.class, "Storage used 62%", R.id.iv_icon, "pull_clean"},
                {CoolWidgetProvider.class, "Battery at 36.5°C", R.id.tv_title, "pull_cool"},
                {BatteryWidgetProvider.class, "Battery level 80%", R.id.tv_action, "pull_battery"}};
        for (Object[] row : oneRow) {
            // The cast from Object is needed because the rows mix types.
            @SuppressWarnings("unchecked")
            View view = widget((Class<? extends AppWidgetProvider>) row[0], R.layout.layout_widget_4_1);
            assertEquals(row[1], text(view, R.id.tv_content));
            assertEquals(row[3], scene(view, (int) row[2]));
        }
    }

    @Test
    public void addWidgetPinsThroughTheLauncherOrShowsHowToAddIt() {
        WidgetsActivity activity = Robolectric.buildActivity(WidgetsActivity.class).setup().get();
        activity.findViewById(R.id.tv_add_widget_cool).performClick();
        // Without launcher pin support, the click opens the page that explains how to add the
        // widget by hand.
        assertEquals(WidgetsManuallyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        widgets.setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.tv_add_widget_cool).performClick();
        // With pin support no page opens; only the cool widget gets an id, and boost stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, CoolWidgetProvider.class)).length);
        assertArrayEquals(new int[0], AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, BoostWidgetProvider.class)));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The pin request's result comes back as the latest broadcast, aimed at this receiver.
        assertEquals(ReceiveShortcutResultReceiver.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
    }

    private View widget(Class<? extends AppWidgetProvider> provider, int layout) {
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Clicks the view and gives the scene of the page it opens, which must be the splash. */
    private String scene(View widget, int id) {
        // Every widget click goes through the splash page, which carries the job in its scene
        // extra.
        widget.findViewById(id).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("intent_extra_scene");
    }
}
