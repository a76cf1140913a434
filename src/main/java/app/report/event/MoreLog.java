package app.report.event;

import app.stats.Analytics;

/**
 * Clicks on the entries of the "more" screen (main.morefunction.MoreActivity).
 */
public class MoreLog {

    /**
     * The event name is the entry plus "_click", all under category "more". For example,
     * "deep_boost" becomes "deep_boost_click".
     */
    private static void logClick(String entry) {
        Analytics.log("more", entry + "_click", null);
    }

    public static void logBoost() { logClick("boost"); }

    public static void logClean() { logClick("clean"); }

    public static void logDeepBoost() { logClick("deep_boost"); }

    public static void logBattery() { logClick("battery"); }

    public static void logCooler() { logClick("cooler"); }

    public static void logNetwork() { logClick("network"); }

    public static void logNotificationCleaner() { logClick("notification_cleaner"); }

    public static void logAppManager() { logClick("app_manager"); }

    public static void logWidget() { logClick("widget"); }
}
