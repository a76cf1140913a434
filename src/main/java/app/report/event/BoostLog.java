package app.report.event;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * Events of the boost screen (main.boost.BoostActivity).
 */
public class BoostLog {

    public static void logScanComplete() {
        Analytics.log("boost", "scan_complete", null);
    }

    /**
     * from is written as given; a null from leaves the "from" key out of the event data.
     */
    public static void logBoostClick(String from) {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "from", from);
        Analytics.log("boost", "boost_click", object);
    }
}
