/*
 * Logs the rating dialog's show and two kinds of click under "rate". Both clicks use the "click"
 * action and differ only by the type parameter.
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

public class RateReport {

    public static void reportShow() {
        Analytics.log("rate", "show", null);
    }

    public static void reportFiveStarClick() {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", "5star");
        Analytics.log("rate", "click", object);
    }

    /**
     * The star count is sent as a string; for example, 4 becomes "4".
     */
    public static void reportSubmit(int star) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", "submit");
        JsonUtils.put(object, "star", String.valueOf(star));
        Analytics.log("rate", "click", object);
    }
}
