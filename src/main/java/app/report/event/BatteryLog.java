package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * Events of the battery result screen (main.battery.BatteryResultActivity).
 */
public class BatteryLog {

    public static void logShow() {
        Analytics.log("battery", "result_show", null);
    }

    /**
     * Sends result_from as a JSON boolean with the optimize click, under the "battery" category.
     */
    public static void logClick(boolean resultFrom) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "result_from", resultFrom);
        Analytics.log("battery", "optimize_click", object);
    }
}
