/*
 * Walks the file tree on a worker thread, reports each visited path to FileScanListener objects,
 * and repeats the walk until stopped. scanPaths and scanFile build the root list and call
 * startScan. startScan clears the stop flag and posts scanRoots to the TaskExecutor. scanRoots
 * calls scanRecursive on each root in a loop and, once the loop ends, notifies every listener's
 * stop(). The stop state lives in the companion object and is shared by every instance, so stop()
 * on one scanner ends the walks started by any of them.
 */
package app.cleaner.search

import android.os.Build
import android.os.Environment
import cm.base.base.im.CMObserver
import app.locator.ServiceLocator
import app.task.TaskExecutor
import java.io.File

class DefaultFileScanner() : CMObserver<FileScanListener>(), FileScanner {
    private val threadPool: TaskExecutor = ServiceLocator.get(TaskExecutor::class.java) as TaskExecutor

    companion object {
        /**
         * Set by stop() and cleared by startScan(). scanRecursive checks it before each entry, so
         * after a stop each remaining entry returns at once.
         */
        @Volatile
        var stopRequested = false
        /**
         * Counts stop() calls. A scan records the count when it starts and ends once the count
         * changes, even if a later startScan has cleared stopRequested.
         */
        @Volatile
        private var stopCount = 0
        private fun notifyStopped(l: FileScanListener) {
            l.stop()
        }
        private fun notifyFileFound(f: File, l: FileScanListener) {
            l.onFileFound(f.path)
        }
        private fun scanRoots(list: MutableList<File>?, scanner : DefaultFileScanner) {
            val scanQueue = ArrayList<File>()

            // With no list, the root is external storage when it is mounted. Otherwise, on API 30
            // (R) and later, the root is Environment.getStorageDirectory(); on older versions the
            // queue stays empty.
            if (list == null) {
                val root: File? = when {
                    Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() -> {
                        Environment.getExternalStorageDirectory()
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        Environment.getStorageDirectory()
                    }
                    else -> null
                }
                root?.let { scanQueue.add(it) }
            } else {
                scanQueue.addAll(list)
            }

            // keeps rescanning the roots until stop() is called
            val stopsAtStart = stopCount
            // The condition is checked only after a full pass over every root. If a newer
            // startScan has already cleared stopRequested, the older scan finishes its current
            // pass before it sees the changed stopCount.
            do {
                for(i in scanQueue)
                    scanner.scanRecursive(i)
            } while (!stopRequested && stopCount == stopsAtStart)

            //on stop
            scanner.notifyAsync{notifyStopped(it)}
        }
    }
    /**
     * Depth-first walk that notifies each path before checking that it exists, then sleeps 80 ms.
     * A tree of 500 entries therefore takes at least 40 s per pass. An exception, including an
     * interrupted sleep, abandons only the current entry and its children.
     */
    fun scanRecursive(file : File?) {
        if (file != null) {
            if (stopRequested) return
            try {
                notifyAsync{notifyFileFound(file, it)}
                Thread.sleep(80)
                if (!file.exists()) return

                if (file.isDirectory) {
                    // listFiles() returns null when the directory cannot be read, and such a
                    // directory is skipped.
                    val child = file.listFiles()
                    if (child != null) {
                        if (child.isNotEmpty()) {
                            for (c in child)
                                scanRecursive(c)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun startScan(list: MutableList<File>?) {
        // A scan running from before still ends: its stop also counted up stopCount.
        stopRequested = false
        threadPool.post {
            scanRoots(list,this)
        }
    }
    /**
     * A null list starts nothing, while an empty list starts a scan with no roots.
     */
    override fun scanPaths(paths: MutableList<String>?) {
        val list = ArrayList<File>()
        if (paths != null) {
            paths.forEach {
                list.add(File(it))
            }
            startScan(list)
        }
    }

    /**
     * A null file scans the default storage root that scanRoots chooses.
     */
    override fun scanFile(file: File?) {
        if(file != null) startScan(arrayListOf(file)) else startScan(null)
    }

    /**
     * Only requests the stop. Listeners receive stop() later, when scanRoots leaves its loop.
     */
    override fun stop() {
        stopCount++
        stopRequested = true
    }
}
