/*
 * Bridges OkHttp's asynchronous Callback to a suspended coroutine: each outcome is logged through
 * method.logger with the elapsed time and properties, then continuation is resumed once with the
 * parsed message or the exception.
 */
package com.instacart.shopper.rpc

import android.os.SystemClock
import com.squareup.wire.Message
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Responsible for handling the callback from [Call]
 */
class RpcResponseCallback(
        private val method: RpcMethod,
        private val startMs: Long?,
        private val properties: Map<String, Any>,
        private val continuation: CancellableContinuation<Message<*, *>>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Duration is null unless both startMs and method.clock are set; the clock only gates it,
        // since time is read from SystemClock.elapsedRealtime.
        val elapsedMs = if (startMs != null && method.clock != null) {
            SystemClock.elapsedRealtime() - startMs
        } else null

        // A cancelled call is not logged as an error but still resumes the continuation with the
        // exception.
        if (!call.isCanceled()) {
            method.logger?.logError(
                    url = method.url,
                    exception = e,
                    statusCode = null,
                    durationMs = elapsedMs,
                    attributes = properties)
        }

        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on both the success and the error path.
        response.use {
            val elapsedMs = if (startMs != null && method.clock != null) {
                SystemClock.elapsedRealtime() - startMs
            } else null

            val logger = method.logger
            try {
                val message = method.parseResponse(it)
                if (logger != null) {
                    logger.logResponse(
                            url = method.url,
                            response = message,
                            statusCode = it.code,
                            durationMs = elapsedMs,
                            attributes = properties)
                }

                continuation.resume(message)
            } catch (t: Throwable) {
                if (logger != null) {
                    logger.logError(
                            url = method.url,
                            exception = t,
                            statusCode = it.code,
                            durationMs = elapsedMs,
                            attributes = properties)
                }
                continuation.resumeWithException(t)
            }
        }

    }
}
