/*
 * Logs the steps of a permission guide under "permission_guide". The show event lists every
 * permission asked for, while apply and success each name one permission by its label.
 */
package app.report.event

import app.permission.PermissionType
import app.stats.Analytics
import app.stats.json
import app.stats.jsonList
import org.json.JSONObject

object PermissionGuideTracker {
    /**
     * type and from are recorded as given; only the permission is turned into its label.
     */
    fun reportApply(type: String, from: String?, permissionType: PermissionType) {
        Analytics.track("permission_guide", "apply", JSONObject().apply {
            json("type", type)
            json("from", from)
            json("permission", permissionType.label)
        })
    }

    fun reportSuccess(type: String, from: String?, permissionType: PermissionType) {
        Analytics.track("permission_guide", "success", JSONObject().apply {
            json("type", type)
            json("from", from)
            json("permission", permissionType.label)
        })
    }

    fun reportShow(type: String, permissionArr: List<PermissionType>, from: String?) {
        Analytics.track("permission_guide", "show", JSONObject().apply {
            json("type", type)
            json("from", from)
            // jsonList writes the whole list under one key, unlike the single label in the other
            // two events.
            jsonList("permission", permissionArr)
        })
    }
}
