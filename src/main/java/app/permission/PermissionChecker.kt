/*
 * Answers whether the app currently holds each special permission listed in PermissionType. Each
 * permission is checked by the mechanism its API level uses: app-ops, Settings, the secure setting
 * that lists notification listeners, or helpers in app.support. hasPermission dispatches by type,
 * and every check reads system state fresh on each call.
 */
package app.permission

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import app.support.AccessibilityUtils
import app.support.PermissionUtils
import java.lang.reflect.Method

object PermissionChecker {
    fun hasOverlayPermission(context: Context): Boolean {
        // Below M, the app-ops service name and MODE_ALLOWED are read by reflection, and checkOp
        // is invoked reflectively with op 24 for the calling uid. Any exception yields false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return try {
                val clazz: Class<*> = Context::class.java
                val istr = clazz.getDeclaredField("APP_OPS_SERVICE")
                istr.isAccessible = true
                // This is a static field, so the Class passed as the receiver is ignored.
                val `object` = istr[clazz]
                if (`object` !is String) {
                    return false
                }
                val appOpsManager = (context.getSystemService(`object`) ?: return false)
                val appOpsManagerCls = Class.forName("android.app.AppOpsManager")

                val field = appOpsManagerCls.getDeclaredField("MODE_ALLOWED")
                field.isAccessible = true

                // 24 = AppOpsManager.OP_SYSTEM_ALERT_WINDOW
                val method: Method = appOpsManagerCls.getMethod("checkOp",
                        java.lang.Integer.TYPE, java.lang.Integer.TYPE, String::class.java)
                val result: Any = method.invoke(appOpsManager, 24,
                        Binder.getCallingUid(), context.packageName)
                val modeAllowed = result as Int == field.getInt(appOpsManagerCls)
                modeAllowed
            } catch (e: Exception) {
                false
            }
        }

        // On O and later, the result is true if canDrawOverlays is true or the app-op is
        // MODE_ALLOWED. On M through N_MR1, only canDrawOverlays decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ops =
                (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(),
                    context.packageName
                )
            if (Settings.canDrawOverlays(context)) {
                return true
            }
            if (ops != AppOpsManager.MODE_ALLOWED) {
                return false
            }
        } else {
            return Settings.canDrawOverlays(context)
        }
        return true
    }

    @JvmStatic fun hasNotificationAccess(context: Context): Boolean {
        val packageName = context.packageName
        val flat: String? = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // The setting is a colon-separated list of flattened component names. The result is true
        // if any entry belongs to this package. A null or empty setting gives false, and entries
        // that fail to unflatten are skipped.
        return !TextUtils.isEmpty(flat) && flat!!.split(":").any {
            val cn2 = ComponentName.unflattenFromString(it)
            cn2 != null && TextUtils.equals(packageName, cn2.packageName)
        }
    }

    @JvmStatic fun hasUsageStatsAccess(context: Context): Boolean {
        // Before M, this returns true without checking anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val ops = (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).run {
            // Q and later use unsafeCheckOpNoThrow; older versions use checkOpNoThrow. Only
            // MODE_ALLOWED counts, so MODE_DEFAULT gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), context.packageName)
            } else {
                checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            }
        }
        return ops == AppOpsManager.MODE_ALLOWED
    }

    /**
     * UNKNOWN falls through to the else branch and gives false.
     */
    @JvmStatic fun hasPermission(context: Context, type: PermissionType) = when (type) {
        PermissionType.MANAGE_APP_ALL_FILE -> {
            // On R and later, all-files access is checked. Below R, the WRITE_EXTERNAL_STORAGE
            // runtime permission is checked instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                PermissionUtils.hasAllPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        PermissionType.DRAW_OVERLAY -> hasOverlayPermission(context)
        PermissionType.NOTIFICATION_ACCESS -> hasNotificationAccess(context)
        PermissionType.USAGE_STATS -> hasUsageStatsAccess(context)
        // Accessibility needs both helper checks to pass.
        PermissionType.ACCESSIBILITY -> {
            AccessibilityUtils.isAccessibilityServiceEnabled(context)
                    && AccessibilityUtils.hasAccessibilitySettings(context)
        }
        else -> false
    }
}
