/*
 * Callback base class with empty default bodies, so a subclass overrides only the events it needs.
 * BaseMonitor calls onResult, onSample and onComplete.
 */
package app.cleaner.monitor

import app.card.CategoryBean
import app.cleaner.type.CleanCategory

open class MonitorListener() {

    var listenerName: String = "viruslistener"

    open fun onStart(type: CleanCategory) {}

    open fun onProgress(i: Int, name: String?, type: CleanCategory) {}

    open fun onComplete(list: MutableList<CategoryBean>?, item: Any?, type: CleanCategory) {}

    open fun onPath(path: String) {}
    /**
     * In BaseMonitor's calls, total carries the number of finished steps and sample carries the
     * step count, 3.
     */
    open fun onSample(total: Int, sample: Int, obj: Any?,type: CleanCategory, list : MutableList<CategoryBean>) {}
    open fun onResult(type: CleanCategory, list : MutableList<CategoryBean>) {}
}
