/*
 * Copies a picked file into the cache or files root under a new name with a fixed prefix, and
 * returns that path.
 */
package com.instacart.shopper.file.utils

import com.instacart.shopper.core.utils.android.ext.ISFileExt
import kotlin.io.copyTo
import java.io.File
import java.util.concurrent.Callable

class FilePickerCallable(
    private val impl: FileHelperImpl,
    private val type: DirectoryType,
    private val uri: String
) : Callable<String> {
    override fun call(): String {
        val rootDirectory = impl.getDirectoryForType(type)
        val fromFile = File(uri)
        val toFile = ISFileExt.getUniqueFileName(rootDirectory, "preference_picker_")
        if (fromFile.exists()) {
            // copyTo is called without overwrite, so it throws if toFile already exists.
            fromFile.copyTo(toFile)
        }
        return toFile.absolutePath
    }
}
