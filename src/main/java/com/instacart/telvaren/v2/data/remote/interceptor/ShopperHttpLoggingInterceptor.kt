package com.instacart.telvaren.v2.data.remote.interceptor

import okhttp3.RequestBody
import okio.Buffer

/**
 * Writes [body] into [buffer]; on failure appends the error message to [builder] and returns false.
 */
fun tryWriteTo(body: RequestBody, buffer: Buffer, builder: StringBuilder): Boolean {
    return try {
        body.writeTo(buffer)
        true
    } catch (e: Exception) {
        // Only Exception is caught. A null message appends the text "null".
        builder.append("\n" + e.message)
        false
    }
}
