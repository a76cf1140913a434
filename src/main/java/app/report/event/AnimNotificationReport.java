/*
 * Logs two events under "anim_notification", neither with parameters: a permission event and a
 * button click.
 */
package app.report.event;

import app.stats.Analytics;

public class AnimNotificationReport {
    public static void reportPermission() {
        Analytics.log("anim_notification", "permission", null);
    }

    public static void reportButtonClick() {
        Analytics.log("anim_notification", "button_click", null);
    }
}
