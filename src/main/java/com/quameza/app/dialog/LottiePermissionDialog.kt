/*
 * Shows an animated prompt asking for one permission, chosen from the cleaning category passed in.
 * onCreate picks the permission, analytics key and animation, reports the prompt to
 * PermissionGuideTracker, then wires the buttons. The action button hands off to
 * RequestPermissionActivity and runs the callback only when the grant succeeds. onStart then sizes
 * the window.
 */
package com.quameza.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.init.InitState
import app.report.event.AnimNotificationReport
import app.report.event.PermissionGuideTracker
import app.cleaner.type.CleanCategory
import app.permission.PermissionType
import app.core.getStringRes
import app.stats.Analytics
import app.stats.DisplayUtil
import cm.logic.component.CMDialog
import com.lorlerex.permission.RequestPermissionActivity
import com.quameza.app.databinding.DialogNotificationCleanerBinding
import com.sup.phone.cleaner.booster.app.R

open class LottiePermissionDialog(
    mActivity: AppCompatActivity,
    type: CleanCategory,
    content: String = getStringRes(R.string.dialog_notification_content),
    from: String,
    callback: () -> Unit
) : CMDialog(mActivity, R.style.DialogTheme) {
    var mContext: AppCompatActivity = mActivity
    var mCallback: () -> Unit = callback
    var mFrom: String = from
    val mType: CleanCategory = type
    val mContent: String = content
    /**
     * Analytics event key; onCreate overwrites it per category, and categories the when does not
     * match keep this default.
     */
    var KEY1 = "notification_dialog"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNotificationCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to notification access, so categories outside the when branches request that
        // permission and get no animation set.
        var type = PermissionType.NOTIFICATION_ACCESS
        when (mType) {
            CleanCategory.NOTIFICATION_CLEAN -> {
                KEY1 = "notification_dialog"
                type = PermissionType.NOTIFICATION_ACCESS
                binding.lottie.setAnimation("anim/notification/dialog.json")
            }
            CleanCategory.TEMPERATURE,
            CleanCategory.MEMORY,
            CleanCategory.BATTERY -> {
                KEY1 = "performance_dialog"
                type = PermissionType.USAGE_STATS
                binding.lottie.setAnimation("anim/performance/dialog.json")

            }
            else -> {

            }
        }
        val list = listOf(type)
        PermissionGuideTracker.reportShow(mType.label, list, mFrom)
        binding.tvContent.text = mContent
        binding.lottie.playAnimation()
        binding.ivClose.setOnClickListener {
            Analytics.logEvent(KEY1, "show", null)

            dismiss()
        }
        binding.tvAction.setOnClickListener {
            Analytics.logEvent(KEY1, "click", null)
            // InitState.initialized is set on click, before the permission screen opens, whatever
            // the grant's outcome.
            InitState.initialized = true
            PermissionGuideTracker.reportApply(mType.label, mFrom, type)
            // The result lambda runs after the permission activity returns; only a granted result
            // reports success, invokes mCallback and calls AnimNotificationReport, while the
            // dialog is dismissed right away without waiting.
            RequestPermissionActivity.start(mContext, type) { result, _, _ ->
                if (result) {
                    PermissionGuideTracker.reportSuccess(mType.label, mFrom, type)

                    mCallback?.invoke()
                    AnimNotificationReport.reportPermission()
                }
            }
            dismiss()
        }
        // Back presses and outside taps cannot close it, leaving only the close and action
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        Analytics.logEvent(KEY1, "show", null)

    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val wl = it.attributes
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 90% of the screen width, e.g. 1080 px becomes 972 px, with height wrapping
            // the content.
            wl.width = (DisplayUtil.getScreenWidth(it.context) * 0.9f).toInt()
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wl
        }
    }
}
