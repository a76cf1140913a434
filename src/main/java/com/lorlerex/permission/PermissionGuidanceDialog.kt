/*
 * Shows a dialog that guides the user through granting a set of permissions. It reports which of
 * those permissions are still missing and loops an animation. The grant button opens the request
 * screen for the first missing permission and forwards the result to the callback. Every dismissal
 * stops the animation and clears the shared PermissionGuidance.guidanceShown flag.
 */
package com.lorlerex.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.logic.component.CMDialog
import com.lorlerex.R
import com.lorlerex.databinding.DialogGuidancePermissionBinding
import app.permission.PermissionChecker
import app.report.event.PermissionGuideTracker
import app.permission.PermissionType
import app.support.PermissionGuidance
import app.request.callback.PermissionCallback

class PermissionGuidanceDialog(
    val mActivity: AppCompatActivity,
    val mType: Array<PermissionType>,
    val mTypeStr: String,
    val mFrom: String?,
    val callback: PermissionCallback?
) : CMDialog(mActivity, R.style.guidance_dialog) {

    /**
     * Assigned in onCreate. dismiss reads it to stop the animation.
     */
    private lateinit var mBinding: DialogGuidancePermissionBinding

    override fun dismiss() {
        mBinding.autoSwitch.stopAnimation()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogGuidancePermissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        // Only permissions not yet granted are reported. If none are missing, an empty list is
        // still reported.
        mType.filter {
            !PermissionChecker.hasPermission(mActivity, it)  // 取到没有授予的权限
        }.apply {
            PermissionGuideTracker.reportShow(mTypeStr, this.toList(), mFrom)
        }

        mBinding.autoSwitch.apply {
            startAnimation()
            repeatCount = 1000
        }
        mBinding.ivGuidanceClose.setOnClickListener {
            this@PermissionGuidanceDialog.dismiss()
        }
        mBinding.btGrantNow.setOnClickListener {
            // 逐个申请：跳转第一个未授予的权限申请页
            for (type in mType) {
                if (!PermissionChecker.hasPermission(mActivity, type)) {
                    PermissionGuideTracker.reportApply(mTypeStr, mFrom, type)
                    RequestPermissionActivity.start(mActivity, type) { success, denyForever, deny ->
                        if (success)
                            PermissionGuideTracker.reportSuccess(mTypeStr, mFrom, type)
                        // The callback receives all three flags whether or not the request
                        // succeeded. Success is only reported to the tracker.
                        callback?.onResult(success, denyForever, deny)
                    }
                    this@PermissionGuidanceDialog.dismiss()
                    return@setOnClickListener
                } else {
                    this@PermissionGuidanceDialog.dismiss()
                }
            }
        }
        setOnDismissListener {
            PermissionGuidance.guidanceShown = false
        }
    }
}
