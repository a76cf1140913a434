/*
 * Scanner callbacks with empty default bodies: one for each found path and one when a scan ends.
 */
package app.cleaner.search

interface FileScanListener {
    fun onFileFound(path: String)
        {}
    fun stop()
        {}
}
