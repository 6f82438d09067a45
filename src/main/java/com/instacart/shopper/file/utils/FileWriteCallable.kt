/*
 * Writes a whole okio Buffer to a named file in a given directory and returns the file.
 */
package com.instacart.shopper.file.utils

import okio.Buffer
import okio.buffer
import okio.sink
import java.io.File
import java.util.concurrent.Callable

class FileWriteCallable(
    private val directory: File,
    private val filename: String,
    private val source: Buffer
) : Callable<File> {
    /**
     * use closes the source Buffer after writeAll has drained it into the file.
     */
    override fun call(): File = source.use {
        val file = File(directory, filename)
        file.sink().buffer().use { sink ->
            sink.writeAll(source)
        }
        file
    }
}
