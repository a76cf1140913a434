/*
 * Logs start, finish and stop for the speaker feature. Each event's type comes from the water flag
 * in the same way, so the events of one run can be grouped by type.
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * 喇叭
 */
public class SpeakerReport {

    /**
     * @param water true:排水功能；false:清灰功能
     */
    public static void reportStart(boolean water) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", water ? "water" : "dust");
        Analytics.log("speaker", "start", object);
    }

    /**
     * @param water true:排水功能；false:清灰功能
     */
    public static void reportFinish(boolean water) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", water ? "water" : "dust");
        Analytics.log("speaker", "finish", object);
    }

    /**
     * @param water true:排水功能；false:清灰功能
     */
    public static void reportStop(boolean water) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", water ? "water" : "dust");
        Analytics.log("speaker", "stop", object);
    }
}
