/*
 * Contract for a scanner that walks the given paths or a single root, reports to FileScanListener
 * objects and can be stopped.
 */
package app.cleaner.search

import app.services2.BaseComponent
import app.services2.BaseResult
import java.io.File

interface FileScanner : BaseComponent, BaseResult<FileScanListener> {
    fun scanPaths(paths: MutableList<String>?)
    fun scanFile(type: File?)
    fun stop()
}
