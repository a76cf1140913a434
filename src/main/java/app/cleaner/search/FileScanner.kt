package app.cleaner.search

import lib.core.component.api.BaseComponent
import lib.core.component.api.BaseResult
import java.io.File

interface FileScanner : BaseComponent, BaseResult<FileScanListener> {
    fun scanPaths(paths: MutableList<String>?)
    fun scanFile(type: File?)
    fun stop()
}
