/*
 * Deletes files from the app's private directories, each resolved lazily from the wrapper on first
 * use. cleanup runs ClearDirectories, which removes each listed directory with everything in it.
 * DeleteOlderThan removes only the direct children last modified before a cutoff.
 */
package com.instacart.shopper.dao.utils

import androidx.appcompat.view.ContextThemeWrapper
import io.reactivex.rxjava3.functions.Supplier
import java.io.File
import java.util.Date

class DiskCleanupApiImpl(wrapper: ContextThemeWrapper) {

    /**
     * getDir is not called until a task first reads value, and the resulting File is then reused.
     */
    val directories: Array<Lazy<File>> = arrayOf(lazy { wrapper.getDir("receipts", 0) })

    /** Deletes the app's private directories outright, whatever their files' dates. */
    fun cleanup() = ClearDirectories(this).get()

    class DeleteOlderThan constructor(val impl: DiskCleanupApiImpl, private val date: Date) : Supplier<Unit> {

        override fun get() {
            for (file in impl.directories) {
                // listFiles returns null when the path is not a readable directory, and that
                // directory is skipped.
                val children = file.value.listFiles() ?: continue

                for (child in children) {
                    // Files modified at or after the cutoff stay; a file stamped exactly at the
                    // cutoff is kept.
                    if (!Date(child.lastModified()).before(date)) {
                        continue
                    }

                    // File.delete is not recursive, so a non-empty subdirectory survives; the
                    // result is not checked.
                    child.delete()
                }
            }
        }
    }

    class ClearDirectories constructor(val impl: DiskCleanupApiImpl) : Supplier<Unit> {

        override fun get() {
            for (file in impl.directories) {
                // Removes the directory itself along with its contents; a partial failure goes
                // unreported.
                file.value.deleteRecursively()
            }
        }
    }
}
