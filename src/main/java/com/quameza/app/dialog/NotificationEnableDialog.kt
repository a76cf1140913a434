/*
 * Asks the user to confirm a change to the notification setting held by the NotificationApi from
 * ServiceLocator. Confirm flips the current enabled state, runs the callback and dismisses, while
 * cancel only dismisses. Back presses and outside taps cannot close it, and onStart sizes it to
 * 90% of the screen width.
 */
package com.quameza.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.locator.ServiceLocator
import app.clean.notify.NotificationApi
import app.stats.Analytics
import app.stats.DisplayUtil
import cm.logic.component.CMDialog
import com.quameza.app.databinding.DialogNotificationCleanEnableBinding
import com.sup.phone.cleaner.booster.app.R

open class NotificationEnableDialog(
    mActivity: AppCompatActivity,
    callback: () -> Unit
) : CMDialog(mActivity, R.style.DialogTheme) {

    companion object {
        /**
         * Analytics key shared by the show and click events.
         */
        const val KEY1 = "notification_dialog"
    }

    var mContext: AppCompatActivity = mActivity
    var mCallback: () -> Unit = callback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNotificationCleanEnableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            Analytics.logEvent(KEY1, "show", null)

            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            Analytics.logEvent(KEY1, "click", null)

            // Reads and writes through the one NotificationApi instance obtained here; the new
            // value is the negation of the current one, so confirming twice returns the setting to
            // where it started.
            ServiceLocator.get(NotificationApi::class.java).run {
                setNotificationEnabled(!isNotificationEnabled())
            }
            mCallback?.invoke()
            dismiss()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        Analytics.logEvent(KEY1, "show", null)

    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val wl = it.attributes
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wl.width = (DisplayUtil.getScreenWidth(it.context) * 0.9f).toInt()
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wl
        }
    }


}
