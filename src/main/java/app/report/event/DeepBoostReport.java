/*
 * Logs a boost button click on the deep boost screen, always tagged with type "main".
 */
package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * 加速界面
 */
public class DeepBoostReport {

    /**
     * 加速界面点击按钮
     */
    public static void reportBoostClick() {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "type", "main");
        Analytics.log("deep_boost", "boost_click", object);
    }

}
