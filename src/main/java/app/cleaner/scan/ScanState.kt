/*
 * Stages of a scan: not started, running, and finished.
 */
package app.cleaner.scan

enum class ScanState {
    INIT,
    SCANNING,
    COMPLETE
}
