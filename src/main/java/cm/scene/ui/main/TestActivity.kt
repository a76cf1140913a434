/*
 * Shows a test screen in which each button asks one shared notification handler to show a single
 * PullType notification. This lets each notification type be triggered by hand.
 */
package cm.scene.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quameza.app.databinding.ActivityTestBinding
import pull.scene.PullType
import app.services.ServiceRegistry
import app.pull.notification.NotificationSceneHandler

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The handler is fetched once here and captured by every listener below, so all seven
        // buttons use this same instance.
        val manager = ServiceRegistry.get(NotificationSceneHandler::class.java)
        binding.btBoost.setOnClickListener {
            // Every button passes an empty string and null for the other two arguments. Only the
            // PullType differs from button to button.
            manager.showNotification(PullType.PULL_BOOST, "", null)
        }
        binding.btClean.setOnClickListener {
            manager.showNotification(PullType.PULL_CLEAN, "", null)
        }
        binding.btCool.setOnClickListener {
            manager.showNotification(PullType.PULL_COOL, "", null)
        }
        binding.btBattery.setOnClickListener {
            manager.showNotification(PullType.PULL_BATTERY, "", null)
        }
        binding.btNetwork.setOnClickListener {
            // The network button maps to PULL_MOBILE.
            manager.showNotification(PullType.PULL_MOBILE, "", null)
        }
        binding.btInstall.setOnClickListener {
            manager.showNotification(PullType.PULL_INSTALL, "", null)
        }
        binding.btCharge.setOnClickListener {
            manager.showNotification(PullType.PULL_CHARGE, "", null)
        }
    }
}
