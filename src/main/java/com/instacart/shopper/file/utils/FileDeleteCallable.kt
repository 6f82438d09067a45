/*
 * Deletes a named file, or a directory and its direct entries, under the app's cache or files
 * root.
 */
package com.instacart.shopper.file.utils

import java.io.File
import java.util.concurrent.Callable

class FileDeleteCallable(
    private val impl: FileHelperImpl,
    private val type: DirectoryType,
    private val filename: String
) : Callable<Unit> {
    override fun call() {
        val rootDirectory = impl.getDirectoryForType(type)
        val file = File(rootDirectory, filename)
        if (file.exists()) {
            // For a plain file listFiles returns null, so only the delete call below runs.
            file.listFiles()?.forEach { f -> f.delete() }
            file.delete()
        }
    }
}
