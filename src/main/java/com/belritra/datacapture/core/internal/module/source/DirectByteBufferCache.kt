/*
 * Pools direct ByteBuffers keyed by exact capacity. acquire hands back the most recently released
 * buffer of that capacity or allocates a new one. release stores direct buffers and drops heap
 * buffers.
 */
package com.belritra.datacapture.core.internal.module.source

import java.nio.ByteBuffer
import java.util.HashMap

internal class DirectByteBufferCache {

    private val buffersBySize = HashMap<Int, MutableList<ByteBuffer>>()

    fun acquire(capacity: Int): ByteBuffer {
        val buffersForCapacity = buffersBySize[capacity]
        // Reuse happens only on an exact capacity match, so a released 4096-byte buffer never
        // serves a 4000-byte request.
        return buffersForCapacity?.removeLastOrNull() ?: ByteBuffer.allocateDirect(capacity)
    }

    fun release(buffer: ByteBuffer) {
        if (!buffer.isDirect) {
            return
        }
        val buffersForCapacity = buffersBySize.getOrPut(buffer.capacity()) { mutableListOf() }
        buffersForCapacity += buffer
    }
}
