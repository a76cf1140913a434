/*
 * Lists the special permissions the app checks, each with the lowercase label that analytics
 * events send.
 */
package app.permission

enum class PermissionType(val label: String) {
    /**
     * UNKNOWN has no dedicated check, so hasPermission always reports false for it.
     */
    UNKNOWN("unknown"),
    MANAGE_APP_ALL_FILE("manage_app_all_file"),
    DRAW_OVERLAY("draw_overlay"),
    NOTIFICATION_ACCESS("notification_access"),
    USAGE_STATS("usage_stats"),
    ACCESSIBILITY("accessibility");
}
