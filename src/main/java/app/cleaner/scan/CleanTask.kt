/*
 * Contract for a cleaning job that scans one category into groups of nodes and reports to
 * ScanListener objects. It exposes a total size and can clean or cancel.
 */
package app.cleaner.scan

import app.cleaner.type.CleanCategory
import app.clean.model.path.CleanGroupNode
import app.services2.BaseCallback
import app.services2.BaseResult
import java.util.concurrent.CopyOnWriteArrayList

interface CleanTask : BaseCallback, BaseResult<ScanListener> {
    fun scan(category: CleanCategory)

    val size: Long

    fun clean()
    fun cancel()

    /**
     * As a CopyOnWriteArrayList, it can be iterated while another thread adds to it.
     */
    val items: CopyOnWriteArrayList<CleanGroupNode>
}
