/*
 * Runs BaseMonitor's three-step check with the title "Temperature" and the category TEMPERATURE.
 */
package app.cleaner.monitor

import app.cleaner.type.CleanCategory

class TemperatureMonitor : BaseMonitor() {
    override fun getTitle(): String {
        return "Temperature"
    }

    override fun getCategory(): CleanCategory {
        return CleanCategory.TEMPERATURE
    }
}
