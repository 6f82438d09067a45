/*
 * Maps a file to its name without the suffix when the name has the expected prefix and suffix and
 * pathPrefix plus that stripped name exists; otherwise null.
 */
package com.alvotia.internal

import java.io.File

internal object CacheFileFilter : (File) -> String? {
    override fun invoke(file: File): String? =
        file.name.takeIf {
            it.startsWith(LazyStrings.fileNamePrefix.value) && it.endsWith(LazyStrings.fileNameSuffix.value)
        }?.removeSuffix(LazyStrings.fileNameSuffix.value)?.takeIf {
            // The path is pathPrefix joined directly to the stripped name, with no separator
            // added, and the prefix stays in the returned name.
            File(StringBuilder(LazyStrings.pathPrefix.value)
                .append(it)
                .toString()).exists()
        }
}
