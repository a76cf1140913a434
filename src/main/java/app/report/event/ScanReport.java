/*
 * Logs scan screen events. Create and complete carry the same type and source parameters so the
 * two can be matched, and home carries a time value.
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * 扫描页面
 */
public class ScanReport {

    public static void reportCreate(String type, String from) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", type);
        JsonUtils.put(object, "from", from);
        Analytics.log("scan", "create", object);
    }

    public static void reportComplete(String type, String from) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", type);
        JsonUtils.put(object, "from", from);
        Analytics.log("scan", "complete", object);
    }

    public static void reportHome(long time) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "time", time);
        Analytics.log("scan", "home", object);
    }
}
