/*
 * Helpers for lists of status bar notifications. They drop entries whose app is no longer
 * installed and find a notification's position by comparing text, id and post time. They also load
 * app icons. Installation and icon checks both go through the application's PackageManager.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Notification
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.service.notification.StatusBarNotification
import androidx.core.graphics.drawable.toBitmap
import app.base.BaseApplication
import com.sup.phone.cleaner.booster.app.R

object NotificationUtils {

    @JvmStatic
    fun isPackageInstalled(packageName: String?): Boolean {
        // Null or empty names return false without a lookup; a NameNotFoundException leaves
        // packageInfo null, so the result is false.
        if (packageName.isNullOrEmpty()) return false
        var packageInfo: PackageInfo? = null

        try {
            packageInfo = BaseApplication.getInstance().packageManager
                .getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return packageInfo != null
    }

    /**
     * 过滤掉已卸载应用的通知
     */
    @JvmStatic
    fun removeDuplicateNotifications(list: List<StatusBarNotification>?): List<StatusBarNotification> {
        // A null list gives a new empty list.
        if (list == null) return ArrayList()
        val resultList: MutableList<StatusBarNotification> = ArrayList()
        // Keeps entries whose package is installed, in their original order. The set remembers
        // uninstalled packages, so later entries from them are dropped without another lookup.
        // Several notifications from one installed package are all kept.
        val set: MutableSet<String> = LinkedHashSet()
        for (sbn in list) {
            if (set.contains(sbn.packageName)) {
                continue
            }
            if (isPackageInstalled(sbn.packageName)) {
                resultList.add(sbn)
            } else {
                set.add(sbn.packageName)
            }
        }
        return resultList
    }

    @JvmStatic
    fun indexOfNotification(list: List<StatusBarNotification>?, sbn: StatusBarNotification): Int {
        if (list == null) return -1
        // Returns the first index that isSameNotification matches, or -1 when nothing matches.
        for (i in list.indices) {
            val tempSbn = list[i]
            val id = tempSbn.id
            if (isSameNotification(tempSbn, sbn)) {
                return i
            }
        }
        return -1
    }

    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getAppIconBitmap(packName: String): Bitmap? {
        var bitmap: Bitmap? = null
        // When the app's icon can't be loaded, the bundled ic_default_icon drawable is converted
        // instead.
        if (getAppIconDrawable(packName) == null) {
            val drawable =
                BaseApplication.getInstance().resources.getDrawable(R.drawable.ic_default_icon)
            if (drawable != null) bitmap = drawable.toBitmap()
        } else {
            bitmap = getAppIconDrawable(packName)?.toBitmap()
        }
        return bitmap
    }

    @JvmStatic
    fun getAppIconDrawable(packName: String): Drawable? {
        try {
            val pm = BaseApplication.getInstance().packageManager
            // Any exception, including an unknown package name, makes the result null.
            val ai = pm.getApplicationInfo(packName, PackageManager.GET_META_DATA)
            val icon = pm.getApplicationIcon(ai)
            return icon
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 判断两个 Notification 是否为同一个消息
     */
    fun isSameNotification(sbn: StatusBarNotification, sbn1: StatusBarNotification): Boolean {
        // A notification without extras never matches, not even itself.
        if (sbn.notification.extras == null) {
            return false
        }
        if (sbn1.notification.extras == null) {
            return false
        }
        // Missing text counts as empty. For example, text "Hi", id 5 and when 1000 give "Hi51000",
        // and two notifications match only when both strings are equal.
        val key = sbn.notification.extras.getString(Notification.EXTRA_TEXT) ?: ""
        val key1 = sbn1.notification.extras.getString(Notification.EXTRA_TEXT) ?: ""
        val time = sbn.notification.`when`.toString()
        val time1 = sbn1.notification.`when`.toString()
        return key + sbn.id + time == key1 + sbn1.id + time1
    }
}
