/*
 * Deletes the file or directory tree at the item's path when the item is cleaned. clean() asks
 * deletePath to remove the root directory itself only when the type is EMPTY_FILES. For other
 * types a directory is emptied but kept.
 */
package app.clean.model.path

import android.text.TextUtils
import app.cleaner.scan.FileType
import java.io.File

class FileCleaner : PathItem() {
    override fun clean() {
        deletePath(path, type == FileType.EMPTY_FILES)
    }

    /**
     * Returns false for a null or empty path, or for a missing file. A plain file is deleted
     * directly. In a directory, each child directory is removed recursively together with its
     * root, and each child file is deleted. Any failed removal clears isAllDelete.
     */
    fun deletePath(path: String?, deleteDir: Boolean): Boolean {
        if (TextUtils.isEmpty(path)) return false

        val f = File(path)
        if(!f.exists()) return false

        if(f.isFile) return f.delete()

        var isAllDelete = true
        try {
            if(f.listFiles() != null) {
                f.listFiles()!!.forEach {
                    if (it.isDirectory) { // 子路径是目录
                        if(!deletePath(it.absolutePath, true)) isAllDelete = false
                    } else {
                        if(!it.delete()) isAllDelete = false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The root is deleted only when requested and every child is gone. Otherwise the result
        // only reports whether all children were removed.
        return if(deleteDir && isAllDelete) f.delete() else isAllDelete
    }
}
