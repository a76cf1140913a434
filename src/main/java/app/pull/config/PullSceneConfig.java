package app.pull.config;

import app.services2.BaseCallback;
import app.task.JsonPayload;
import pull.scene.PullType;

/**
 * Which pull scenes are on and how often they may show. The JSON is the config's "scene" section:
 * an object per scene key, e.g. {"pull_boost": {"enable": true, "interval": 60, "repeat_count": 2,
 * "repeat_time": 1800000, "full_screen": true}} (interval in minutes, repeat_time in ms).
 */
public interface PullSceneConfig extends BaseCallback, JsonPayload {

    /** The user's switch when set, else the config's "enable" (default on). */
    boolean isEnabled(PullType type);

    void setEnabled(PullType type, boolean enabled);

    /** Minimum time in ms between two shows of the scene (or the user's own run of its job). */
    long getInterval(PullType type);

    /** On, and its interval has passed since the last time the TriggerStore keeps for its key. */
    boolean isDue(PullType type);

    /** How many times a dismissed notification is offered again, and after how many ms. */
    int getRepeatCount(PullType type);

    long getRepeatTime(PullType type);

    /** Whether the notification also carries the full-screen alert (default yes). */
    boolean isFullScreen(PullType type);
}
