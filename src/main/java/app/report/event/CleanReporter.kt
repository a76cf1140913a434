/*
 * Sends a function start analytics event carrying the entry point and the category label.
 */
package app.report.event

import app.cleaner.type.CleanCategory
import app.stats.Analytics
import app.stats.json
import org.json.JSONObject

object CleanReporter {
    @JvmStatic
    fun reportStart(from: String?, type: CleanCategory) {
        // The event goes under "function" with the name "start"; each alias below sends exactly
        // this event.
        Analytics.track("function", "start", JSONObject().apply {
            json("from", from)
            json("type", type.label)
        })
    }

    // The screens report the same start event under these names.
    @JvmStatic fun reportUse(from: String?, type: CleanCategory) = reportStart(from, type)
    @JvmStatic fun reportOpen(from: String?, type: CleanCategory) = reportStart(from, type)
    @JvmStatic fun reportPageEnter(from: String?, type: CleanCategory) = reportStart(from, type)
    @JvmStatic fun report(from: String?, type: CleanCategory) = reportStart(from, type)
}
