/*
 * Shows the notification settings menu, whose two rows open SceneNotificationSettingActivity in
 * its common-scene mode (1) or its charging mode (2).
 */
package com.quameza.app.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quameza.app.databinding.ActivityNotificationSettingBinding
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R

class NotificationSettingActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationSettingActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = ActivityNotificationSettingBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        setStatusBarColor(R.color.colorMain)
        // These literals must stay in step with TYPE_COMMON_SCENE and TYPE_CHARGE_SCENE, which
        // SceneNotificationSettingActivity reads from its "type" extra.
        mBinding.viewNotification.setOnClickListener {
            SceneNotificationSettingActivity.start(mActivity, 1)

        }
        mBinding.viewChargingOpt.setOnClickListener {
            SceneNotificationSettingActivity.start(mActivity, 2)
        }
    }
}
