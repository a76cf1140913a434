/*
 * Shows a bottom-anchored guide that names the permission the user should grant this app, chosen
 * by the PermissionType extra, alongside a looping switch animation. init inflates the layout,
 * sets up the window, reads the type and builds the view, then schedules an automatic close. The
 * screen also closes from its close button and whenever it stops, so leaving it ends it.
 */
package com.quameza.app.main.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.Gravity
import android.view.WindowManager
import com.quameza.app.databinding.ActivityGuidancePermissionBinding
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R
import library.tools.utils.AppUtil
import library.tools.utils.SpanUtil
import library.kit.utils.TimerUtil
import app.booster.common.permission.type.PermissionType

class GuidancePermissionActivity : BaseActivity() {

    /**
     * Assigned at the start of init; reading it before then throws.
     */
    lateinit var mBinding: ActivityGuidancePermissionBinding
    private var mType: PermissionType = PermissionType.UNKNOWN


    companion object {
        @JvmStatic
        fun start(context: Context, permissionType: PermissionType) {
            val intent = Intent(context, GuidancePermissionActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("permission_type", permissionType)
            context.startActivity(intent)
        }
    }

    private fun initView() {

        mBinding.apply {
            ivDialogClose.setOnClickListener {
                finish()
            }

            val appName = AppUtil.getAppName(mActivity)

            // Each known type fills the toast_tip_text template with the app name and that
            // permission's label. UNKNOWN, or any other type, gives an empty string, so the tip
            // shows nothing.
            val permissionTitle = when (mType) {
                PermissionType.USAGE_STATS -> {
                    getString(
                        R.string.toast_tip_text,
                        appName, getText(R.string.usage_stats_permission)
                    )
                }
                PermissionType.MANAGE_APP_ALL_FILE -> {
                    getString(
                        R.string.toast_tip_text,
                        appName,
                        getText(R.string.manage_all_file_permission)
                    )
                }
                PermissionType.DRAW_OVERLAY -> {
                    val text = getString(R.string.draw_overlay_permission)
                    getString(R.string.toast_tip_text, appName, text)
                }
                PermissionType.NOTIFICATION_ACCESS -> {
                    val text = getString(R.string.notification_permission)
                    getString(R.string.toast_tip_text, appName, text)
                }
                PermissionType.ACCESSIBILITY -> {
                    val text = getString(R.string.accessibility_permission)
                    getString(R.string.toast_tip_text, appName, text)
                }
                else -> ""
            }

            tvTip.text = SpannableString(permissionTitle).also {
                // Both span helpers receive the app name as the text to mark within the tip.
                SpanUtil.setClickSpan(it, mActivity, appName, 1)
                SpanUtil.setColorSpan(it, appName, 12)
            }

            autoSwitch.apply {
                setRepeatCount(Int.MAX_VALUE)
                startAnim()
            }
        }
    }

    private fun setAttr() {
        val layoutParams = window.attributes
        layoutParams.apply {
            // The window sits at the bottom of the screen, full width and as tall as its content.
            gravity = Gravity.BOTTOM
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = layoutParams
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass through to the windows behind
        // it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        setNavigationBarColor(com.mbridge.msdk.R.color.white)
    }

    override fun init() {
        mBinding = ActivityGuidancePermissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The window attributes are set right after setContentView and before the view is built.
        setAttr()

        mType = intent.getSerializableExtra("permission_type") as? PermissionType
            ?: PermissionType.UNKNOWN

        initView()

        // Close the guide automatically after three seconds
        TimerUtil.schedule(3000L, 0L) {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Finishing on stop closes the guide as soon as it is no longer visible, so it does not
        // stay in the back stack.
        finish()
    }
}
