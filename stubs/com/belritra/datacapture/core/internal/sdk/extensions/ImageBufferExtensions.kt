// Stand-in for the scanning SDK's NV21 conversion of a native image buffer: the Y plane, then the V and
// U planes interleaved (planes given as tightly packed Y, U and V bytes).
package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

fun NativeImageBuffer.toNv21Bytes(): ByteArray {
    val ySize = width * height
    val chromaSize = ySize / 4
    val out = ByteArray(ySize + 2 * chromaSize)
    val planes = planes
    val y = planes.getOrNull(0) as? ByteArray
    val u = planes.getOrNull(1) as? ByteArray
    val v = planes.getOrNull(2) as? ByteArray
    y?.copyInto(out, 0, 0, minOf(y.size, ySize))
    if (u != null && v != null) {
        for (i in 0 until minOf(chromaSize, u.size, v.size)) {
            out[ySize + 2 * i] = v[i]
            out[ySize + 2 * i + 1] = u[i]
        }
    }
    return out
}
