/*
 * Opens the system settings screen for one PermissionType, watches for the grant, and reports the
 * outcome through a callback held in the companion object. start() stores the callback and
 * launches this activity with the type as a serializable extra. onCreate reads that extra and then
 * takes one of two routes. Below Android 11, all-files access goes through a runtime storage
 * request. Otherwise it launches the Intent from getPermissionIntent through an activity-result
 * contract, starts a polling timer and shows a guide screen. The result handler stops the timer
 * and finishes, while a poll that sees the grant starts this activity class again.
 */
package com.lorlerex.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import app.locator.ServiceLocator
import app.task.TimerController
import app.stats.AndroidVersion
import app.core.newTimer
import cm.logic.component.CMActivity
import app.request.callback.PermissionCallback
import app.permission.PermissionChecker
import app.permission.PermissionType
import app.support.PermissionUtils

class RequestPermissionActivity : CMActivity() {

    /**
     * Polling timer created by startChecker; it is stopped on a detected grant, on the activity
     * result and in onDestroy.
     */
    var mTimer: TimerController? = null
    /**
     * Stays UNKNOWN when the extra is absent or is not a PermissionType, and UNKNOWN maps to the
     * general settings screen.
     */
    var permissionType: PermissionType = PermissionType.UNKNOWN

    /**
     * Maps each type to the settings Intent that the contract launches; any type not listed falls
     * back to the general settings screen.
     */
    private fun getPermissionIntent(type : PermissionType) = when(type){

        /*
           悬浮窗权限
            */
        PermissionType.DRAW_OVERLAY -> {
            // From Android O the overlay screen opens without a package Uri; from M up to O it is
            // scoped to this app with "package:" plus packageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                    data = Uri.parse("package:$packageName")
                }
            }
            else{
                Intent("")
            }
        }

        /*
           使用情况访问权限
            */
        PermissionType.USAGE_STATS -> {
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        }

        /*
           通知读取权限
            */
        PermissionType.NOTIFICATION_ACCESS -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            else
                Intent(Settings.ACTION_SETTINGS)
        }

        /*
           无障碍权限
            */
        PermissionType.ACCESSIBILITY -> {
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        }

        /*
           读取所有文件权限
            */
        PermissionType.MANAGE_APP_ALL_FILE -> {
            // Tries the per-app all-files screen first; if no system activity resolves it
            // (MATCH_SYSTEM_ONLY), the general all-files list is used instead.
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY)
            if (activities.isEmpty()){
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            }else{
                intent
            }
        }
        else -> Intent(Settings.ACTION_SETTINGS)
    }

    /**
     * Stops any earlier timer before creating a new one, so only one poll runs at a time; when
     * PermissionChecker reports the grant it starts this activity class again and stops polling.
     */
    private fun startChecker(){
        mTimer?.stop()
        mTimer = ServiceLocator.create(TimerController::class.java)
        mTimer?.start(1000L, 600L){
            if (PermissionChecker.hasPermission(this, permissionType)){
                startActivity(Intent(this, RequestPermissionActivity::class.java))
                mTimer?.stop()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从Intent中获取权限类型
        val permissionType = intent?.getSerializableExtra(EXTRA_PERMISSION_TYPE)
        // The type check skips null or foreign extras instead of throwing.
        if (permissionType is PermissionType)
            this.permissionType = permissionType

        // 低于Android 11的存储权限单独处理
        if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.R && this.permissionType == PermissionType.MANAGE_APP_ALL_FILE){
            // Only the granted flag is passed on; the granted and denied lists are replaced by
            // empty lists.
            PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { granted, grantedList, deniedList ->
                mCallback?.onResult(granted, emptyList(), emptyList())
                finish()
            }
            return
        }

        // 注册结果监听
        val launcher = registerForActivityResult(object : ActivityResultContract<PermissionType, Boolean> (){

            override fun createIntent(context: Context, input: PermissionType): Intent {
                return getPermissionIntent(input)
            }

            // resultCode and the returned intent are ignored; the Boolean is a fresh check of the
            // field permissionType.
            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                return PermissionChecker.hasPermission(this@RequestPermissionActivity, this@RequestPermissionActivity.permissionType)
            }
        }) { result ->
            mCallback?.onResult(result, emptyList(), emptyList())
            // The poller is stopped before finishing so it no longer ticks after the result is
            // delivered.
            mTimer?.stop()
            finish()
        }

        // 启动权限请求
        try { launcher.launch(this.permissionType) } catch (e: Exception) { }

        // Polling starts after the launch, so a grant made while the settings screen is open can
        // be seen before the user returns.
        startChecker()

        // 延迟展示引导页
        newTimer(if (AndroidVersion.getBrand() == "OPPO") 1000L else 0L, 0L){
            // The delay is 1000 ms for one device brand and 0 otherwise; the guide receives the
            // same type.
            GuidancePermissionActivity.start(this, this.permissionType)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.stop()
    }

    companion object {
        const val EXTRA_PERMISSION_TYPE = "permission_type"

        /**
         * Static, so it is shared by every launch and outlives any single activity instance; the
         * latest start() or setCallback call replaces it.
         */
        private var mCallback : PermissionCallback? = null

        fun setCallback(callback: PermissionCallback?){
            mCallback = callback
        }

        @JvmStatic
        fun start(activity: FragmentActivity, permissionType: PermissionType, callback: PermissionCallback?) {
            setCallback(callback)
            val intent = Intent(activity, RequestPermissionActivity::class.java)
            intent.putExtra(EXTRA_PERMISSION_TYPE, permissionType)
            activity.startActivity(intent)
        }
    }

}
