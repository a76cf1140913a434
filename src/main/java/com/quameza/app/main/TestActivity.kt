/*
 * Debug screen whose seven buttons each record a pull event of one PullType through a PullStatMgr
 * from the ServiceLocator. The boost, install and charge buttons also open the matching alert
 * screen, while clean, cool, battery and network only record the event.
 */
package com.quameza.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.scene.ui.main.CMAlertActivity
import cm.scene.ui.main.CMAlertChargeActivity
import com.quameza.app.databinding.ActivityTestBinding
import lib.scene.PullType
import lib.scene.core.ServiceLocator
import lib.scene.core.stat.PullStatMgr

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One stat manager is created per onCreate and shared by all seven click listeners below.
        val stat = ServiceLocator.getInstance().createInstance(PullStatMgr::class.java)
        binding.btBoost.setOnClickListener {
            stat.reportPull(PullType.PULL_BOOST, null)

            // The general alert takes an empty third argument here and for install, while the
            // charge alert's intent takes only the context and type.
            startActivity(CMAlertActivity.createIntent(this, PullType.PULL_BOOST, ""))
        }
        binding.btClean.setOnClickListener {
            stat.reportPull(PullType.PULL_CLEAN, null)
        }
        binding.btCool.setOnClickListener {
            stat.reportPull(PullType.PULL_COOL, null)
        }
        binding.btBattery.setOnClickListener {
            stat.reportPull(PullType.PULL_BATTERY, null)
        }
        binding.btNetwork.setOnClickListener {
            stat.reportPull(PullType.PULL_NETWORK, null)
        }
        binding.btInstall.setOnClickListener {
            stat.reportPull(PullType.PULL_INSTALL, null)
            startActivity(CMAlertActivity.createIntent(this, PullType.PULL_INSTALL, ""))
        }
        binding.btCharge.setOnClickListener {
            stat.reportPull(PullType.PULL_CHARGE, null)
            startActivity(CMAlertChargeActivity.createIntent(this, PullType.PULL_CHARGE))
        }
    }
}
