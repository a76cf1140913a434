package app.pull.config;

import android.content.Context;

import org.json.JSONObject;

import app.prefs.TriggerStore;
import app.services.ServiceRegistry;
import app.stats.JsonUtils;
import app.stats.Prefs;
import pull.scene.PullType;

/**
 * Scene settings from the "scene" section of the cached push config (push.dat) until setJson gives
 * another; the user's switches in Prefs; last times from the TriggerStore.
 */
public class PullSceneConfigImpl implements PullSceneConfig {
    private static final long DEFAULT_INTERVAL_MINUTES = 60;
    private JSONObject json;

    private JSONObject scene(PullType type) {
        if (json == null) {
            Context context = ServiceRegistry.getContext();
            JSONObject push = context == null ? null : JsonUtils.readFile(context, "push.dat");
            json = push == null || push.optJSONObject("scene") == null ? new JSONObject() : push.optJSONObject("scene");
        }
        JSONObject scene = json.optJSONObject(type.key);
        return scene == null ? new JSONObject() : scene;
    }

    @Override
    public boolean isEnabled(PullType type) {
        return Prefs.getBoolean("scene_switch_" + type.key, JsonUtils.getBoolean(scene(type), "enable", true));
    }

    @Override
    public void setEnabled(PullType type, boolean enabled) {
        Prefs.putBoolean("scene_switch_" + type.key, enabled);
    }

    @Override
    public long getInterval(PullType type) {
        return JsonUtils.getNumber(scene(type), "interval", DEFAULT_INTERVAL_MINUTES).longValue() * 60_000L;
    }

    @Override
    public boolean isDue(PullType type) {
        long last = ServiceRegistry.get(TriggerStore.class).getLastTime(type.key);
        return isEnabled(type) && System.currentTimeMillis() - last >= getInterval(type);
    }

    @Override
    public int getRepeatCount(PullType type) {
        return JsonUtils.getInteger(scene(type), "repeat_count", 0);
    }

    @Override
    public long getRepeatTime(PullType type) {
        return JsonUtils.getNumber(scene(type), "repeat_time", 0L).longValue();
    }

    @Override
    public boolean isFullScreen(PullType type) {
        return JsonUtils.getBoolean(scene(type), "full_screen", true);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void setJson(JSONObject object) {
        json = object;
    }
}
