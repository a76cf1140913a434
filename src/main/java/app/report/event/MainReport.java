/*
 * Logs main screen events without parameters. reportTab uses the caller's label directly as the
 * action name, so each tab becomes its own action.
 */
package app.report.event;

import app.stats.Analytics;

/**
 * 主页
 */
public class MainReport {

    public static void reportBack() {
        Analytics.log("main", "back", null);
    }

    public static void reportTab(String label) {
        Analytics.log("main", label, null);
    }

    public static void reportCreate() {
        Analytics.log("main", "create", null);
    }

    public static void reportHome() {
        Analytics.log("main", "home", null);
    }

    public static void reportShow() {
        Analytics.log("main", "show", null);
    }
}
