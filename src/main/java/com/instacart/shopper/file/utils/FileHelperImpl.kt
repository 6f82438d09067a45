package com.instacart.shopper.file.utils

import androidx.appcompat.view.ContextThemeWrapper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.File
import okio.Buffer

class FileHelperImpl(
    private val context: ContextThemeWrapper,
    private val scheduler: Scheduler
) {
    /**
     * Creates the key subdirectory when absent and returns it.
     */
    fun getDirectory(type: DirectoryType, key: String): Single<File> {
        // Runs on the given scheduler, so disk access stays off the subscribing thread.
        return Single.fromCallable {
            val rootDirectory = getDirectoryForType(type)
            val directory = File(rootDirectory, key)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            directory
        }.subscribeOn(scheduler)
    }

    /**
     * Writes [buffer] to [fileName] inside [baseDirectory], replacing any file of that name, and
     * returns the file.
     */
    fun writeBufferForCategory(baseDirectory: File, fileName: String, buffer: Buffer): Single<File> {
        return Single.fromCallable {
            val file = File(baseDirectory, fileName)
            file.outputStream().use { buffer.copyTo(it) }
            file
        }.subscribeOn(scheduler)
    }

    /** Copies the picked file at [uri] into the [type] directory and returns the copy's path. */
    fun getFile(type: DirectoryType, uri: String): Single<String> =
        Single.fromCallable(FilePickerCallable(this, type, uri)).subscribeOn(scheduler)

    fun getDirectoryForType(type: DirectoryType): File {
        return when (type) {
            DirectoryType.Cache -> context.cacheDir
            DirectoryType.Files -> context.filesDir
        }
    }
}
