/*
 * Logs show and exit events for the cancel dialog under "exit_dialog", with matching from, type
 * and location fields so the two can be paired.
 */
package app.report.event

import app.cleaner.type.CleanCategory
import app.stats.Analytics
import app.stats.json
import org.json.JSONObject

object ExitDialogTracker {
    @JvmStatic
    fun reportExit(from: String?, type: CleanCategory, location: String) {
        // AdManager calls this only after the exit button is pressed, before the exit action runs.
        Analytics.track("exit_dialog", "exit", JSONObject().apply {
            json("from", from)
            json("type", type.label)
            json("location", location)
        })
    }

    @JvmStatic
    fun reportShow(from: String?, type: CleanCategory, location: String) {
        Analytics.track("exit_dialog", "show", JSONObject().apply {
            json("from", from)
            json("type", type.label)
            json("location", location)
        })
    }
}
