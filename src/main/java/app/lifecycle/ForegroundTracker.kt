/*
 * Tracks whether the app has any started activity by counting onActivityStarted and
 * onActivityStopped calls, and exposes the result as foreground. CMAlertBaseActivity instances are
 * left out of the count. register must be called with the Application; it resets the count before
 * adding the callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cm.scene.ui.base.CMAlertBaseActivity

object ForegroundTracker {
    var foreground: Boolean = false

    /**
     * Counts the started activities that are not alert activities. For example, A starts (1), B
     * starts (2), then A stops (1), and foreground stays true.
     */
    private var activityCount = 0

    fun register(application: Application) {
        activityCount = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // Alert activities are skipped so that showing one does not mark the app as in the
                // foreground.
                if (activity is CMAlertBaseActivity) {
                    return
                }
                activityCount++
                if (activityCount >= 1) {
                    foreground = true
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                if (activity is CMAlertBaseActivity) {
                    return
                }
                activityCount--
                if (activityCount <= 0) {
                    foreground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }
}
