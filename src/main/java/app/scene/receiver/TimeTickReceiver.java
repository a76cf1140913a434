/*
 * Keeps a small in-memory alarm list and fires due alarms on the system minute tick or a clock
 * change. addAlarm stores tagged entries with a wall-clock trigger time and a PendingIntent,
 * replacing any entry with the same tag and time. On each broadcast onReceive sends every entry
 * whose time has passed and removes it, so an alarm can fire up to about a minute late.
 */
package app.scene.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeTickReceiver extends BroadcastReceiver {
    public static final TimeTickReceiver instance = new TimeTickReceiver();

    //a simple alarm clock
    public static final List<AlarmEntry> alarms = new ArrayList<>();

    public static class AlarmEntry {
        public String tag;
        public long triggerTime;
        public PendingIntent pendingIntent;

        public AlarmEntry(String tag, long time, PendingIntent intent) {
            this.tag = tag;
            this.triggerTime = time;
            this.pendingIntent = intent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AlarmEntry)) return false;
            AlarmEntry alarmEntry = (AlarmEntry) o;
            // Equality uses only tag and trigger time, so addAlarm's remove matches an entry
            // whatever its PendingIntent.
            return TextUtils.equals(alarmEntry.tag, tag) && alarmEntry.triggerTime == triggerTime;
        }

        @Override
        public int hashCode() {
            int result = tag != null ? tag.hashCode() : 0;
            result = 31 * result + (int) (triggerTime ^ (triggerTime >>> 32));
            result = 31 * result + (pendingIntent != null ? pendingIntent.hashCode() : 0);
            return result;
        }
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Only dynamic registration delivers the minute tick, so the list is checked only while
        // this receiver is registered.
        context.registerReceiver(instance, intentFilter);
    }

    public static void addAlarm(String tag, long time, PendingIntent intent) {
        // Entries without a tag are ignored.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        AlarmEntry entry = new AlarmEntry(tag, time, intent);
        // Removing first keeps at most one entry per tag and time; a newer intent replaces the old
        // one.
        alarms.remove(entry);
        alarms.add(entry);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (alarms.size() <= 0) {
            return;
        }

        Iterator<AlarmEntry> it = alarms.iterator();
        while (it.hasNext()) {
            AlarmEntry entry = it.next();
            // Compares the wall clock with each entry; an entry scheduled for 10:00:30 fires on
            // the 10:01 tick.
            if (System.currentTimeMillis() >= entry.triggerTime) {
                try {
                    entry.pendingIntent.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A due entry is removed even when sending fails, so it is never retried.
                it.remove();
            }
        }
    }
}
