package lib.booster.core.report;

import app.stats.Analytics;

/**
 * Events of the older network result screen (main.network.NetWorkResultActivity).
 */
public class NetworkReport {

    public static void reportResultShow() {
        // Neither event carries extra data.
        Analytics.log("network", "result_show", null);
    }

    public static void reportFunctionClick() {
        Analytics.log("network", "function_click", null);
    }
}
