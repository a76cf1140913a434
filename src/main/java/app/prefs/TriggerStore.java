/*
 * Key-value contract for trigger state: stored times per key, a scene index per key, and one
 * trigger hour shared by all keys.
 */
package app.prefs;

import app.services2.BaseCallback;

/**
 * 触发相关状态的键值读写接口。
 */
public interface TriggerStore extends BaseCallback {

    void recordTime(String key);

    long getLastTime(String key);

    int getSceneIndex(String key);

    void setSceneIndex(String key, int value);

    int getTriggerHour();

    void setTriggerHour(int hour);

    long getTimestamp(String key);

    void setTimestamp(String key, long timestamp);

    void clearTimestamp(String key);
}
