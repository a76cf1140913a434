/*
 * Callbacks a scan reports through: start, each scanned path, data changes, and completion for a
 * category.
 */
package app.cleaner.scan

import app.cleaner.type.CleanCategory

interface ScanListener {
    fun onDataUpdate()
    fun onScanStart()
    fun onScanPath(path : String)
    fun onScanComplete(catagory: CleanCategory)
}
