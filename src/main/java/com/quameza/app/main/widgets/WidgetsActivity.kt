/*
 * Screen with one add button per widget type. Each button calls requestPin with its WidgetType,
 * which asks a WidgetController to pin that widget and opens WidgetsManuallyActivity if the
 * request returns false. The launch source given to open travels as the extra_from extra and is
 * logged when init runs.
 */
package com.quameza.app.main.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.quameza.app.databinding.ActivityWidgetsBinding
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R

import app.stats.Analytics
import app.stats.JsonUtils

import lib.booster.app.core.CoreFactory
import lib.booster.app.core.widget.WidgetController
import lib.booster.app.core.widget.WidgetType
import app.support.WindowUtils

import org.json.JSONObject

class WidgetsActivity : BaseActivity() {
    lateinit var mBinding: ActivityWidgetsBinding

    companion object {
        @JvmStatic
        fun start(context: Context, source: String) {
            open(context, source)
        }

        fun open(context: Context, fromSource: String) {
            val intent = Intent(context, WidgetsActivity::class.java)
            // Android requires the new-task flag when startActivity is called from a non-Activity
            // context such as the application context, and throws without it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_from", fromSource)
            context.startActivity(intent)
        }
    }

    private fun requestPin(type: WidgetType?) {
        // type!! throws if type is null, and the type's ordinal is the argument passed to the
        // factory.
        val widget: WidgetController = CoreFactory.createInstance(WidgetController::class.java, type!!.ordinal)
        // When requestPin returns false, the learn-more screen opens as a fallback.
        if (!widget.requestPin(type))
            WidgetsManuallyActivity.open(mActivity)
    }

    override fun init() {
        mBinding = ActivityWidgetsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setStatusBarColor(R.color.blueMain)

        WindowUtils.setNavigationBarColor(this, R.color.more_activity_bg);

        val param = JSONObject()
        // If the activity was started without extra_from, getStringExtra returns null, and that
        // null is passed on to JsonUtils.put as it is.
        JsonUtils.put(param, "from", intent.getStringExtra("extra_from"))
        Analytics.log("widget_detail", "show", param)
        mBinding.tvLearnMore.setOnClickListener { WidgetsManuallyActivity.open(mActivity) }

        mBinding.tvAddWidget42.setOnClickListener { requestPin(WidgetType.PHONE_STATE) }
        mBinding.tvAddWidgetBoost.setOnClickListener { requestPin(WidgetType.BOOST) }
        mBinding.tvAddWidgetClean.setOnClickListener { requestPin(WidgetType.CLEAN) }
        mBinding.tvAddWidgetCool.setOnClickListener { requestPin(WidgetType.COOL) }
        mBinding.tvAddWidgetBattery.setOnClickListener { requestPin(WidgetType.BATTERY) }
    }
}
