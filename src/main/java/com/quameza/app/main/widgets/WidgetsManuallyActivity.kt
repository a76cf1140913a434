/*
 * Screen opened by WidgetsActivity, both from its learn-more button and when a pin request returns
 * false. Its init inflates the layout, sets the status and navigation bar colors and logs a
 * widget_tutorial show event.
 */
package com.quameza.app.main.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.quameza.app.databinding.ActivityWidgetsManuallyBinding
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R

import app.stats.Analytics

import app.support.WindowUtils

class WidgetsManuallyActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            open(context)
        }

        fun open(context: Context) {
            val intent = Intent(context, WidgetsManuallyActivity::class.java)
            // Callers that are not an Activity need the new-task flag, or startActivity fails.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityWidgetsManuallyBinding

    override fun init() {
        mBinding = ActivityWidgetsManuallyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setStatusBarColor(R.color.blueMain)

        WindowUtils.setNavigationBarColor(this, R.color.more_activity_bg);
        // This event is logged with no parameters, unlike the widget_detail event, which records
        // the launch source.
        Analytics.log("widget_tutorial", "show", null)

    }

}
