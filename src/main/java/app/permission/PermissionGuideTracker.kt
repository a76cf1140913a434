/*
 * Sends permission-guide events to Analytics under "permission_guide" with the actions show, apply
 * and success. Each call builds a fresh JSONObject holding the guide type and the step it came
 * from. show carries the whole list of permissions offered, while apply and success carry the
 * label of one permission.
 */
package app.permission

import app.stats.Analytics
import app.stats.JsonUtils
import org.json.JSONObject

object PermissionGuideTracker {

    fun reportShow(type: String, permissionArr: List<PermissionType>, fromStep: String?) {
        val dataJsonObject = JSONObject()
        JsonUtils.put(dataJsonObject, "type", type)
        JsonUtils.put(dataJsonObject, "from", fromStep)
        // The whole list goes under the single key "permission", and JsonUtils.putList decides how
        // its elements are written.
        JsonUtils.putList(dataJsonObject, "permission", permissionArr)
        Analytics.track("permission_guide", "show", dataJsonObject)
    }

    fun reportApply(type: String, fromStep: String?, permissionType: PermissionType) {
        val dataJsonObject = JSONObject()
        JsonUtils.put(dataJsonObject, "type", type)
        JsonUtils.put(dataJsonObject, "from", fromStep)
        // The label string is sent rather than the enum name; for example, DRAW_OVERLAY is sent as
        // "draw_overlay".
        JsonUtils.put(dataJsonObject, "permission", permissionType.label)
        Analytics.track("permission_guide", "apply", dataJsonObject)
    }

    fun reportSuccess(type: String, fromStep: String?, permissionType: PermissionType) {
        val dataJsonObject = JSONObject()
        JsonUtils.put(dataJsonObject, "type", type)
        JsonUtils.put(dataJsonObject, "from", fromStep)
        JsonUtils.put(dataJsonObject, "permission", permissionType.label)
        Analytics.track("permission_guide", "success", dataJsonObject)
    }
}
