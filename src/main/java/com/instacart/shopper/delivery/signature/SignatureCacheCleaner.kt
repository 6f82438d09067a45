package com.instacart.shopper.delivery.signature

import io.reactivex.rxjava3.functions.Function

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Deletes files in the given directory that are older than one day and returns the directory.
 */
object SignatureCacheCleaner : Function<File, File> {

    override fun apply(file: File): File {
        // A null listing (not a directory, or unreadable) deletes nothing; failed deletes are
        // ignored silently.
        file.listFiles()?.forEach { signatureFile ->
            if (System.currentTimeMillis() - signatureFile.lastModified() > TimeUnit.DAYS.toMillis(1)) {
                signatureFile.delete()
            }
        }

        return file
    }

}
