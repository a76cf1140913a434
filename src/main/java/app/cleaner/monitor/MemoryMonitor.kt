/*
 * Runs BaseMonitor's three-step check with the title "Memory" and the category MEMORY.
 */
package app.cleaner.monitor

import app.cleaner.type.CleanCategory

class MemoryMonitor : BaseMonitor() {
    override fun getTitle(): String {
        return "Memory"
    }

    override fun getCategory(): CleanCategory {
        return CleanCategory.MEMORY
    }
}
