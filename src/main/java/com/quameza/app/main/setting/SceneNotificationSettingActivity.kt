/*
 * Lets the user switch individual scene notifications on or off. The "type" extra picks the
 * section: 1 shows the scene list and any other value shows the charging row, while the show event
 * is logged under "charging" only for 2. Each switch reads its state from the shared
 * PullSceneConfig in refreshState and writes through setSwitchState. That method enables a scene
 * at once but asks for confirmation in a dialog before disabling it. After each write, all
 * switches are redrawn from the config, so the screen mirrors the stored state.
 */
package com.quameza.app.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.gone
import app.core.visible
import app.pull.config.PullSceneConfig
import app.services.ServiceRegistry
import app.stats.Analytics
import app.stats.JsonUtils
import com.quameza.app.databinding.ActivitySceneNotificationSettingBinding
import com.quameza.app.dialog.CommonDoubleDialog
import com.quameza.app.main.base.BaseActivity
import com.sup.phone.cleaner.booster.app.R
import pull.scene.PullType
import org.json.JSONObject

class SceneNotificationSettingActivity : BaseActivity() {
    /**
     * Holds the on/off value of every switch; the activity keeps no copy of its own.
     */
    private val sceneNotificationMgr: PullSceneConfig = ServiceRegistry.get(PullSceneConfig::class.java)
    /**
     * Assigned in onCreate before refreshState or any switch listener can use it.
     */
    private lateinit var mBinding: ActivitySceneNotificationSettingBinding
    companion object {
        const val TYPE_COMMON_SCENE = 1
        const val TYPE_CHARGE_SCENE = 2

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, SceneNotificationSettingActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.R.color.white)
        mBinding = ActivitySceneNotificationSettingBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        // A missing extra defaults to the common scene.
        val type = intent.getIntExtra("type", TYPE_COMMON_SCENE)
        if (type == TYPE_CHARGE_SCENE) {
            Analytics.log("charging", "show", null)
        } else {
            Analytics.log("notification", "show", null)
        }
        if (type == TYPE_COMMON_SCENE) {
            mBinding.llScene.visible()
            mBinding.llCharge.gone()
        } else {
            mBinding.llScene.gone()
            mBinding.llCharge.visible()
        }

        // Switches show the stored values before any click handler is attached.
        refreshState()
        // Each lambda receives the switch's requested new value and routes it to the PullType that
        // switch controls; all seven share setSwitchState.
        mBinding.viewBoost.onSwitchClick = {
            setSwitchState(PullType.PULL_BOOST, it)
        }

        mBinding.viewCool.onSwitchClick = {
            setSwitchState(PullType.PULL_COOL, it)
        }

        mBinding.viewClean.onSwitchClick = {
            setSwitchState(PullType.PULL_CLEAN, it)
        }

        mBinding.viewNetwork.onSwitchClick = {
            setSwitchState(PullType.PULL_MOBILE, it)
        }

        mBinding.viewBattery.onSwitchClick = {
            setSwitchState(PullType.PULL_BATTERY, it)
        }

        mBinding.viewInstall.onSwitchClick = {
            setSwitchState(PullType.PULL_INSTALL, it)
        }

        mBinding.viewCharge.onSwitchClick = {
            setSwitchState(PullType.PULL_CHARGE, it)
        }

    }

    /**
     * Rereads every flag from the config, including those in the hidden section.
     */
    private fun refreshState() {
        mBinding.viewBoost.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_BOOST))
        mBinding.viewCool.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_COOL))
        mBinding.viewClean.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_CLEAN))
        mBinding.viewNetwork.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_MOBILE))
        mBinding.viewBattery.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_BATTERY))
        mBinding.viewInstall.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_INSTALL))
        mBinding.viewCharge.setSwitchState(sceneNotificationMgr.isEnabled(PullType.PULL_CHARGE))
    }

    /**
     * Turning on is stored and logged at once. Turning off is stored only by the dialog's first
     * action; the second action and cancelling just log and leave the config unchanged.
     */
    private fun setSwitchState(pull: PullType, enabled: Boolean) {
        if (enabled) {
            sceneNotificationMgr.setEnabled(pull, true)
            refreshState()
            // The payload names the scene by pull.key and the new state, for example {"scene":
            // <key>, "switch": "on"}.
            val json = JSONObject()
            JsonUtils.put(json, "scene", pull.key)
            JsonUtils.put(json, "switch", "on")
            Analytics.log("notification", "action", json)

        } else {
            CommonDoubleDialog(
                this,
                getString(R.string.setting_dialog_sure_title),
                getString(R.string.setting_dialog_sure_content),
                getString(R.string.setting_dialog_sure_left),
                getString(R.string.setting_dialog_sure_right),
                {
                    sceneNotificationMgr.setEnabled(pull, false)
                    refreshState()
                    Analytics.log("confirm_dialog", "yes", null)
                    val json = JSONObject()
                    JsonUtils.put(json, "scene", pull.key)
                    JsonUtils.put(json, "switch", "off")
                    Analytics.log("notification", "action", json)
                },
                {
                    Analytics.log("confirm_dialog", "no", null)
                }
            ).run {
                setOnCancelListener {
                    Analytics.log("confirm_dialog", "cancel", null)
                }
                setCanceledOnTouchOutside(true)
                show(true, false)
                Analytics.log("confirm_dialog", "show", null)
            }
        }
    }


}
