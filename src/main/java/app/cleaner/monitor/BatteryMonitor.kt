/*
 * Runs BaseMonitor's three-step check with the title "Battery" and the category BATTERY.
 */
package app.cleaner.monitor

import app.cleaner.type.CleanCategory

class BatteryMonitor : BaseMonitor() {
    override fun getTitle(): String {
        return "Battery"
    }

    override fun getCategory(): CleanCategory {
        return CleanCategory.BATTERY
    }
}
