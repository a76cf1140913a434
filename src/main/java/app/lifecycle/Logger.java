package app.lifecycle;

import android.util.Log;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * Log lines of the scene logic: what was shown, repeated or skipped and why. A skip is also sent as
 * the analytics event scene/skip.
 */
public class Logger {
    private static final String TAG = "scene";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logScene(String msg, String trigger, String scene, Object extra) {
        Log.d(TAG, "[" + scene + "][" + trigger + "] " + msg + (extra == null ? "" : " " + extra));
    }

    public static void logSceneSkip(String reason, String trigger, String scene, Object extra) {
        logScene("skip: " + reason, trigger, scene, extra);
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "reason", reason);
        JsonUtils.put(data, "trigger", trigger);
        JsonUtils.put(data, "scene", scene);
        Analytics.log("scene", "skip", data);
    }
}
