/*
 * Hosts the settings screen: start launches it with an "extra_from" extra, and init tints the
 * status bar and places a SettingFragment in constraint_root, passing mFrom under that key plus
 * the flag that shows the fragment's toolbar.
 */
package com.quameza.app.main.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.lorlerex.base.BaseActivity
import com.quameza.app.databinding.ActivitySettingBinding
import com.sup.phone.cleaner.booster.app.R

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun init() {
        setStatusBarColor(R.color.blueMain)

        supportFragmentManager.beginTransaction().replace(R.id.constraint_root,
            SettingFragment::class.java, Bundle().apply {
                putString("extra_from", mFrom)
                putBoolean(SettingFragment.getExtraKey(), true)
            }
        ).commitAllowingStateLoss()

    }

    companion object {
        /**
         * A null activity is ignored, so callers can pass a possibly null reference.
         */
        fun start(mContext: Activity?, from: String?) {
            if (mContext != null) {
                val starter = Intent(mContext, SettingActivity::class.java).apply {
                    putExtra("extra_from", from)
                }
                mContext.startActivity(starter)
            }
        }
    }

}
