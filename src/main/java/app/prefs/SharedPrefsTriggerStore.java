/*
 * Keeps trigger state in the static Prefs helper: a time per key stored as a long, a scene index
 * per key, and one trigger hour shared by all keys. Reads that find nothing return 0 for times and
 * -1 for the index and the hour.
 */
package app.prefs;

import android.text.TextUtils;

import app.stats.Prefs;

/**
 * 基于 Prefs 工具类的触发状态仓库。
 */
public class SharedPrefsTriggerStore implements TriggerStore {
    @Override
    public void recordTime(String key) {
        Prefs.putLong(key, System.currentTimeMillis());
    }

    @Override
    public long getLastTime(String key) {
        return Prefs.getLong(key, 0L);
    }

    @Override
    public int getSceneIndex(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        // The index is stored under the key plus "scene_index", so key "daily" uses
        // "dailyscene_index" and does not collide with the time stored under "daily".
        return Prefs.getInt(key + "scene_index", -1);
    }

    @Override
    public void setSceneIndex(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Prefs.putInt(key + "scene_index", value);
    }

    @Override
    public int getTriggerHour() {
        return Prefs.getInt("trigger_hour", -1);
    }

    @Override
    public long getTimestamp(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }
        // Reads the same stored long that recordTime and getLastTime use; only the empty-key guard
        // differs.
        return Prefs.getLong(key, 0L);
    }

    @Override
    public void setTimestamp(String key, long timestamp) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Prefs.putLong(key, timestamp);
    }

    @Override
    public void clearTimestamp(String key) {
        // Writes 0 rather than removing the entry, so later reads match the never-set default.
        Prefs.putLong(key, 0L);
    }

    @Override
    public void setTriggerHour(int hour) {
        Prefs.putInt("trigger_hour", hour);
    }
}
