/*
 * Shows a bottom-anchored panel that tells the user which permission to grant this app, with the
 * app name styled inside the text. start passes the permission type as a serializable extra. init
 * reads it back, builds the tip text and starts a looping animation. A newTimer callback or onStop
 * then closes the screen.
 */
package com.lorlerex.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.lorlerex.R
import com.lorlerex.base.BaseActivity
import com.lorlerex.databinding.ActivityGuidancePermissionBinding
import app.stats.AppUtils
import common.base.utils.SpanHelper
import app.core.newTimer
import app.permission.PermissionType

class GuidancePermissionActivity : BaseActivity<ActivityGuidancePermissionBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, permissionType: PermissionType) {
            val intent = Intent(context, GuidancePermissionActivity::class.java)
            // A non-Activity context has no task of its own to launch into, so the new-task flag
            // is added.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This key must match the one read back in init.
            intent.putExtra("permission_type", permissionType)
            context.startActivity(intent)
        }
    }

    /**
     * Stays UNKNOWN unless init finds a valid extra. UNKNOWN produces an empty tip.
     */
    private var mType: PermissionType = PermissionType.UNKNOWN
    private fun initView() {
        mBinding.ivDialogClose.setOnClickListener {
            finish()
        }

        val appName = AppUtils.getCurrentAppLabel(mActivity)
        // Each known type formats the same guide string with the app name and that permission's
        // label. Any other type gives an empty tip, so the spans below style nothing.
        val tip = when (mType) {
            PermissionType.NOTIFICATION_ACCESS -> {
                val mPermName = getString(R.string.notification_permission)
                getString(R.string.toast_permission_guide, appName, mPermName)
            }
            PermissionType.ACCESSIBILITY -> {
                val mPermName = getString(R.string.accessibility_permission)
                getString(R.string.toast_permission_guide, appName, mPermName)
            }
            PermissionType.MANAGE_APP_ALL_FILE -> {
                val mPermName = getText(R.string.manage_all_file_permission)
                getString(R.string.toast_permission_guide, appName, mPermName)
            }
            PermissionType.DRAW_OVERLAY -> {
                val mPermName = getString(R.string.draw_overlay_permission)
                getString(R.string.toast_permission_guide, appName, mPermName)
            }
            PermissionType.USAGE_STATS -> {
                val mPermName = getText(R.string.usage_stats_permission)
                getString(R.string.toast_permission_guide, appName, mPermName)
            }
            else -> ""
        }

        // 应用名高亮并放大
        val spannable = SpannableString(tip)
        SpanHelper.setColorSpan(spannable, mActivity, appName, 1)
        SpanHelper.setSizeSpan(spannable, appName, 12)
        mBinding.tvTip.text = spannable
        mBinding.autoSwitch.apply {
            // An Int.MAX_VALUE repeat count keeps the animation looping for as long as the screen
            // is open.
            repeatCount = Int.MAX_VALUE
            startAnimation()
        }
    }

    private fun setAttr() {
        with(window) {
            // Reassigning attributes pushes the changed gravity back to the window.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it,
            // so the screen underneath stays usable.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        setNavigationBarColor(R.color.navigation_bar)
    }

    override fun init() {
        setAttr()
        // A missing extra, or any value that is not a PermissionType, falls back to UNKNOWN.
        val type = intent.getSerializableExtra("permission_type")
        mType = if (type is PermissionType) {
            type
        } else {
            PermissionType.UNKNOWN
        }
        initView()
        // This closes the guide through a newTimer callback, with 3 * 1000L (3000) as its first
        // argument, so no user action is needed.
        newTimer(3 * 1000L, 0) {
            finish()
        }
    }

    /**
     * Once the screen is no longer visible, for example after the user switches to a settings
     * page, it finishes. It is therefore not left behind when the user returns.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
