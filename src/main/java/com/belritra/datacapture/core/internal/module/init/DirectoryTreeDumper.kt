/*
 * Writes an indented text listing of a file tree into a StringBuilder by recursing depth first
 * through directories. Each entry below the root starts on a new line, prefixed by one "---|" per
 * level. Files show their byte size. Files with an .apk extension also list their zip entries that
 * sit under a lib folder or end in .so.
 */
package com.belritra.datacapture.core.internal.module.init

import java.io.File
import java.util.Collections
import java.util.zip.ZipFile

/**
 * Returns the same builder so that calls can be chained. A tabAmount of 0 marks the root, which is
 * printed with its absolute path and no leading line break.
 */
internal fun StringBuilder.appendTree(
    currentFile: File,
    tabAmount: Int,
): StringBuilder {
    // Append the current file/folder metadata
    if (tabAmount == 0) {
        append(". ${currentFile.absolutePath}")
    } else {
        appendLine()
        for (i in 0 until tabAmount) {
            append("---|")
        }
        append(" ${currentFile.name}")
    }
    if (currentFile.isFile) {
        // If it is a file, add its size in bytes
        append(" | file (${currentFile.length()} bytes)")
        if (currentFile.extension == "apk") {
            // Archive entries go one level deeper than the apk itself, so an apk at depth 2 lists
            // its entries behind three "---|" markers.
            val newTabAmount = tabAmount + 1
            // The use block closes the archive after the matching entries are copied into a list.
            // A ZipFile that fails to open throws straight out of appendTree.
            val allEntries = ZipFile(currentFile).use { apkFile ->
                Collections.list(apkFile.entries()).filter {
                    // Splitting on "/" matches "lib" only as a whole path segment, so
                    // "lib/arm64/x.so" matches but "library/a.txt" does not.
                    it.name.split("/").contains("lib") || it.name.endsWith(".so")
                }
            }
            if (allEntries.isEmpty()) {
                appendLine()
                for (i in 0 until newTabAmount) {
                    append("---|")
                }
                append(" No \"*.so\" files nor \"lib\" folder entries")
            } else {
                allEntries.forEach { entry ->
                    appendLine()
                    for (i in 0 until newTabAmount) {
                        append("---|")
                    }
                    append(" ${entry.name}")
                }
            }
        }
    }
    if (currentFile.isDirectory) {
        // If it is a directory, add number of children
        val children = currentFile.list()
        append(" | directory (${children?.size} children)")
        // Loop through all children and call the function recursively
        currentFile.list()?.forEach { child ->
            val newFileObject = File(currentFile, child)
            // Each child is listed one level deeper than its parent, and its own subtree is
            // written before the next sibling.
            appendTree(newFileObject, tabAmount + 1)
        }
    }
    return this
}
