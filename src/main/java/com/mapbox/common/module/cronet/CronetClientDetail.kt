/*
 * Drains a ReadStream into an okio Buffer by reusing one 4096-byte direct buffer for every read,
 * and declares a shared single-thread executor.
 */
package com.mapbox.common.module.cronet

import com.mapbox.bindgen.DataRef
import com.mapbox.common.ReadStream
import okio.Buffer
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal val callbackExecutor: ExecutorService = Executors.newSingleThreadExecutor()

internal fun ReadStream.toOkioBuffer(): Buffer {
    val sink = Buffer()
    val byteBuffer = ByteBuffer.allocateDirect(4096)
    val mapboxSdkBuffer = com.mapbox.common.Buffer(DataRef(byteBuffer))
    while (!this.isExhausted) {
        byteBuffer.clear()
        this.read(mapboxSdkBuffer).let {
            if (it.isValue) {
                // The read result is the byte count, so the limit makes sink.write copy only the
                // bytes filled in this round.
                byteBuffer.limit(it.value!!.toInt())
                sink.write(byteBuffer)
            } else {
                // A failed read ends the drain with the stream's error as an IOException.
                throw IOException(it.error!!)
            }
        }
    }
    return sink
}
