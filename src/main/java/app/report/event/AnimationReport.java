/*
 * Logs the "home" action under "animation", with the caller's time value as its only parameter.
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

public class AnimationReport {
    public static void reportHome(long time) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "time", time);

        Analytics.log("animation", "home", object);
    }
}
