/*
 * Sends the user to the system settings screen for one special permission and reports whether it
 * was granted. A caller stores a callback in the companion and starts the activity with a
 * PermissionType extra. onCreate then launches the Intent from getPermissionIntent through an
 * activity-result contract; on return it passes the rechecked grant to the callback and finishes.
 * While settings is open, a RepeatTimer polls PermissionChecker and restarts this activity once
 * the grant appears, and a guidance screen is scheduled as well. Below Android R the all-files
 * case uses a runtime storage request instead.
 */
package com.quameza.app.main.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
import android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.booster.core.logic.permission.PermissionChecker
import app.booster.core.logic.permission.PermissionType
import app.booster.core.utils.PermissionRequester
import app.request.callback.PermissionCallback
import com.quameza.app.main.base.BaseActivity
import lib.common.utils.TaskScheduler
import lib.core.ServiceLocator
import lib.core.tools.timer.RepeatTimer
import lib.core.utils.DeviceInfo

class RequestPermissionActivity : BaseActivity() {
    companion object {
        const val EXTRA_PERMISSION_TYPE = "permission_type"
        /**
         * Kept statically because a callback object cannot travel in an Intent extra; nothing here
         * clears it, so each start replaces the previous caller's callback.
         */
        var mCallback: PermissionCallback? = null

        @JvmStatic
        fun start(activity: FragmentActivity, permissionType: PermissionType, callback: PermissionCallback?) {
            mCallback = callback
            val intent = Intent(activity, RequestPermissionActivity::class.java)
            intent.putExtra(EXTRA_PERMISSION_TYPE, permissionType)
            activity.startActivity(intent)
        }
    }

    var permissionType: PermissionType = PermissionType.UNKNOWN
    var mTimer: RepeatTimer? = null

    @SuppressLint("NewApi")
    private fun getPermissionIntent(type: PermissionType): Intent {
        // Each listed permission type maps to the settings screen that toggles it; any other type,
        // including UNKNOWN, gets the general settings page.
        when (type) {
            PermissionType.DRAW_OVERLAY -> {
                val intent: Intent //获取系统专门的权限跳转界面
                when {
                    // From O on, the overlay screen is opened without a package Uri; from M up to
                    // O, the Uri targets this app's own entry.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                    }
                    else -> {
                        intent = Intent("")
                    }
                }
                return intent
            }
            PermissionType.MANAGE_APP_ALL_FILE -> {
                //此处Intent为对应的存储管理界面
                val intent = Intent(
                    ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    "package:$packageName".toUri()
                )
                //此处判断是否存在存储管理界面，防止无法打开
                return if (packageManager.queryIntentActivities(
                        intent, PackageManager.MATCH_SYSTEM_ONLY
                    ).isEmpty()
                ) {
                    Intent(ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                } else {
                    intent
                }

            }
            PermissionType.NOTIFICATION_ACCESS -> {
                val intent: Intent
                when {
                    // API 22 and later open the notification listener list; older versions fall
                    // back to the general settings page.
                    Build.VERSION.SDK_INT >= 22 -> {
                        intent =
                            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    }
                    else -> {
                        intent = Intent(Settings.ACTION_SETTINGS)
                    }
                }
                return intent
            }
            PermissionType.USAGE_STATS -> {
                return Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            }
            PermissionType.ACCESSIBILITY -> {
                return Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            }
            else -> {
                return Intent(Settings.ACTION_SETTINGS)
            }
        }
    }


    /**
     * Polls for the grant while the user is in settings, since this activity receives nothing when
     * the toggle changes; calling it again replaces the running timer.
     */
    @SuppressLint("NewApi")
    private fun startChecker() {
        //检测到权限开启后会重新启动本页面,相当于是跳板
        mTimer?.stop()
        mTimer = ServiceLocator.get(RepeatTimer::class.java)
        mTimer?.schedule(1000, 600
            ) {
                //回到本页面
                if (PermissionChecker.isGranted(mActivity, permissionType)) {
                    startActivity(Intent(this, RequestPermissionActivity::class.java))
                    mTimer?.stop()
                }
            }
    }  //启动了权限设置界面，后我这里启动一个定时器来检测这个权限是否被授权

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start writes the enum as a Serializable extra, so a missing extra or any other value
        // leaves the type as UNKNOWN.
        val serializable = intent?.getSerializableExtra(EXTRA_PERMISSION_TYPE)
        permissionType = if (serializable is PermissionType) {
            serializable
        } else {
            PermissionType.UNKNOWN
        }
        // Before Android R there is no all-files settings screen, so the legacy
        // WRITE_EXTERNAL_STORAGE request runs; the callback gets only the all-granted flag, and
        // the return skips the settings flow, timer and guidance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && permissionType == PermissionType.MANAGE_APP_ALL_FILE) {
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) { all: Boolean, granted: List<String>, denied: List<String> ->
                mCallback?.onResult(all, emptyList(), emptyList())
                finish()
            }
            return
        }
        // Registered in onCreate, before the activity is started, as the result API requires;
        // parseResult ignores resultCode and rechecks the permission, so the reported grant is the
        // state when the user comes back.
        val result = registerForActivityResult(object : ActivityResultContract<PermissionType, Boolean>() {
            override fun createIntent(context: Context, input: PermissionType): Intent {
                return getPermissionIntent(input)  //创建的意图
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                return PermissionChecker.isGranted(mActivity, permissionType)
            }
        }) { grant: Boolean ->
            //注册回调
            mCallback?.onResult(grant, emptyList(), emptyList())
            mTimer?.stop()
            finish()
        }
        try {  //这里去启动
            // A launch failure, such as no activity handling the Intent, is swallowed; the timer
            // and guidance screen are still started.
            result.launch(permissionType)
        } catch (ignore: Exception) {
        }
        startChecker()
        // The guidance screen is scheduled with a delay of 0, or 1000 when DeviceInfo.brand()
        // matches the string below.
        var delay: Long = 0
        if ("OPPO" == DeviceInfo.brand()) {
            delay = 1000
        }
        TaskScheduler.start(delay, 0) {
            //延迟打开权限引导页面
            GuidancePermissionActivity.start(this, permissionType)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the poller so it cannot restart this page after the activity is gone.
        mTimer?.stop()
    }
}
