/*
 * Logs one splash start event with its type and an optional scene.
 */
package app.report.event

import app.stats.Analytics
import app.stats.json
import org.json.JSONObject

object SplashTracker {
    fun reportStart(type: String, scene: String?) {
        Analytics.track("splash", "start", JSONObject().apply {
            json("type", type)
            json("scene", scene)
        })
    }
}
