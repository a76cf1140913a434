package lib.booster.app.core.widget;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.quameza.app.SplashActivity;
import com.quameza.app.main.widgets.BatteryWidgetProvider;
import com.quameza.app.main.widgets.BoostWidgetProvider;
import com.quameza.app.main.widgets.CleanWidgetProvider;
import com.quameza.app.main.widgets.CoolWidgetProvider;
import com.quameza.app.main.widgets.PhoneStateWidgetProvider;
import com.quameza.app.utils.ReceiveShortcutResultReceiver;
import com.sup.phone.cleaner.booster.app.R;

import app.ads.StorageStatsUtil;
import app.core2.AppContext;
import app.stats.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills the widgets of one WidgetType with the current memory, storage, temperature and battery
 * values, and asks the launcher to pin it. Each click opens its job through SplashActivity with the
 * job's scene, which MainActivity routes.
 */
public abstract class WidgetController {
    public final WidgetType type;
    private final Class<? extends AppWidgetProvider> provider;

    protected WidgetController(WidgetType type, Class<? extends AppWidgetProvider> provider) {
        this.type = type;
        this.provider = provider;
    }

    public abstract RemoteViews buildViews(Context context);

    /**
     * Every id gets the same freshly built views, so the values shown are those read at update
     * time.
     */
    public void updateWidgets(int[] appWidgetIds) {
        Context context = AppContext.getApplication();
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, buildViews(context));
    }

    /**
     * Asks the launcher to pin this controller's widget (the type it was chosen by), with
     * ReceiveShortcutResultReceiver as the callback. False where the launcher cannot pin.
     */
    public boolean requestPin(WidgetType type) {
        Context context = AppContext.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Pinning exists from Android 8 (O). A launcher may also refuse the request, which then
        // returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !manager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        Intent callback = new Intent(context, ReceiveShortcutResultReceiver.class);
        // The type's ordinal is the request code, so each type keeps its own callback.
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier one with the same code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, type.ordinal(), callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return manager.requestPinAppWidget(new ComponentName(context, provider), null, pendingIntent);
    }

    /**
     * A click that opens SplashActivity with the scene. The scene's hashCode is the request code,
     * so each scene keeps its own PendingIntent and its extras.
     */
    public static PendingIntent sceneIntent(Context context, String scene) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("intent_extra_type", "pull_widget");
        intent.putExtra("intent_extra_scene", scene);
        // CLEAR_TOP reuses a SplashActivity already in the task and closes what is above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, scene.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static int memoryPercent(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // The used share of RAM, 0 when the total is unknown: 4 GB total with 1 GB available gives
        // 75. The multiplication is done in long before the division.
        return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    public static int storagePercent(Context context) {
        long[] sizes = StorageStatsUtil.getStorageSizes(context);
        // sizes[0] as a percent of sizes[1], 0 when sizes[1] is not positive: 48 of 64 gives 75.
        return sizes[1] <= 0 ? 0 : (int) (sizes[0] * 100 / sizes[1]);
    }

    static String temperature(Context context) {
        // Locale.US keeps a dot as the decimal mark on every device locale, as in 36.5°C.
        return String.format(Locale.US, "%.1f°C", DeviceUtils.getBatteryTemperature(context));
    }

    /** The 4x1 widget: icon, title, the current value and the action that opens the job. */
    static RemoteViews oneRow(Context context, int icon, int title, String content, int action, String scene) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_4_1);
        views.setImageViewResource(R.id.iv_icon, icon);
        views.setTextViewText(R.id.tv_title, context.getString(title));
        views.setTextViewText(R.id.tv_content, content);
        views.setTextViewText(R.id.tv_action, context.getString(action));
        PendingIntent click = sceneIntent(context, scene);
        // All four parts carry the same click, so a tap on any of them opens the scene.
        for (int id : new int[]{R.id.iv_icon, R.id.tv_title, R.id.tv_content, R.id.tv_action}) {
            views.setOnClickPendingIntent(id, click);
        }
        return views;
    }

    /** The 4x2 widget: time and date, and the four gauges that each open their job. */
    public static class PhoneState extends WidgetController {
        public PhoneState() {
            super(WidgetType.PHONE_STATE, PhoneStateWidgetProvider.class);
        }

        @Override
        public RemoteViews buildViews(Context context) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_phone_state);
            Date now = new Date();
            // Both formats use the device locale, so day and month names follow it.
            views.setTextViewText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
            views.setTextViewText(R.id.tv_date, new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(now));
            gauge(context, views, R.id.ll_boost, R.id.iv_boost_progress, R.id.tv_boost, memoryPercent(context), memoryPercent(context) + "%", "pull_boost");
            gauge(context, views, R.id.ll_clean, R.id.iv_clean_progress, R.id.tv_clean, storagePercent(context), storagePercent(context) + "%", "pull_clean");
            float temperature = DeviceUtils.getBatteryTemperature(context);
            // The ring shows whole degrees up to 100: 42.7°C fills 42 percent, while the text
            // keeps one decimal.
            gauge(context, views, R.id.ll_cool, R.id.iv_cool_progress, R.id.tv_cool, (int) Math.min(temperature, 100f), temperature(context), "pull_cool");
            int battery = DeviceUtils.getBatteryLevel(context);
            gauge(context, views, R.id.ll_battery, R.id.iv_battery_progress, R.id.tv_battery, battery, battery + "%", "pull_battery");
            return views;
        }

        private static void gauge(Context context, RemoteViews views, int area, int progress, int text, int percent, String value, String scene) {
            views.setTextViewText(text, value);
            views.setImageViewResource(progress, R.drawable.widget_progress);
            // The clip drawable shows level/10000 of its ring.
            views.setInt(progress, "setImageLevel", Math.max(0, Math.min(percent, 100)) * 100);
            views.setOnClickPendingIntent(area, sceneIntent(context, scene));
        }
    }

    public static class Boost extends WidgetController {
        public Boost() {
            super(WidgetType.BOOST, BoostWidgetProvider.class);
        }

        @Override
        public RemoteViews buildViews(Context context) {
            return oneRow(context, R.drawable.ic_result_card_boost, R.string.card_title_booster,
                    context.getString(R.string.widget_content_memory, memoryPercent(context)), R.string.widget_action_boost, "pull_boost");
        }
    }

    public static class Clean extends WidgetController {
        public Clean() {
            super(WidgetType.CLEAN, CleanWidgetProvider.class);
        }

        @Override
        public RemoteViews buildViews(Context context) {
            return oneRow(context, R.drawable.ic_result_card_clean, R.string.card_title_clean,
                    context.getString(R.string.widget_content_storage, storagePercent(context)), R.string.widget_action_clean, "pull_clean");
        }
    }

    public static class Cool extends WidgetController {
        public Cool() {
            super(WidgetType.COOL, CoolWidgetProvider.class);
        }

        @Override
        public RemoteViews buildViews(Context context) {
            return oneRow(context, R.drawable.ic_result_card_cool, R.string.card_title_temperature,
                    context.getString(R.string.widget_content_temperature, temperature(context)), R.string.widget_action_cool, "pull_cool");
        }
    }

    public static class Battery extends WidgetController {
        public Battery() {
            super(WidgetType.BATTERY, BatteryWidgetProvider.class);
        }

        @Override
        public RemoteViews buildViews(Context context) {
            return oneRow(context, R.drawable.ic_result_card_battery, R.string.card_title_battery,
                    context.getString(R.string.widget_content_battery, DeviceUtils.getBatteryLevel(context)), R.string.widget_action_battery, "pull_battery");
        }
    }
}
