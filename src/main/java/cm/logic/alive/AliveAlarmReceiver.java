package cm.logic.alive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import framework.app.core.AliveManager;

/**
 * Receiver for a one-shot alarm that re-arms itself every time it fires, so it behaves as a
 * repeating wake.
 */
public class AliveAlarmReceiver extends BroadcastReceiver {

    /**
     * Schedules the alarm only if no matching PendingIntent exists. This avoids resetting a
     * countdown that is already running.
     */
    public static void scheduleAlarmIfAbsent(Context context) {
        if (context == null) {
            return;
        }
        try {
            // FLAG_NO_CREATE returns null when nothing is pending. The request code (0) and the
            // Intent must match scheduleAlarm for this check to work.
            PendingIntent alarmPendingIntent =
                    PendingIntent.getBroadcast(context, 0, new Intent(context, AliveAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (alarmPendingIntent != null) {
                return;
            }
            scheduleAlarm(context);
        } catch (Exception | Error e) {
        }
    }

    /**
     * Replaces any pending alarm with one due 15 minutes from now (15 * 60 * 1000 = 900000 ms).
     */
    public static void scheduleAlarm(Context context) {
        if (context == null) {
            return;
        }
        PendingIntent alarmPendingIntent =
                PendingIntent.getBroadcast(context, 0, new Intent(context, AliveAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // From Android M on, the AllowWhileIdle variant is used so the alarm can also fire in
            // Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 60 * 1000, alarmPendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 60 * 1000, alarmPendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AliveManager.onWake("alarm",null);
        AliveManager.refresh();
        scheduleAlarm(context);
    }
}
