/*
 * Logs clean screen events: a button click tagged with the caller's source, and a search with no
 * parameters.
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * 清理界面
 */
public class CleanReport {

    public static void reportButtonClick(String from) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "from", from);
        Analytics.log("clean", "button_click", object);
    }

    public static void reportSearch() {
        Analytics.log("clean", "search", null);
    }

}
