package com.instacart.rise

import com.instacart.rise.core.logging.RiseLogging
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

private const val MAX_ATTEMPTS = 3
private const val INITIAL_BACKOFF_MILLIS = 1_000L

/**
 * Executes [request], trying again after 1 s and then 2 s when the call fails with an IOException
 * or the server answers 5xx. Returns the last response, or null when no attempt got one.
 */
suspend fun OkHttpClient.executeWithBackoff(request: Request, logger: RiseLogging): Response? {
    var backoff = INITIAL_BACKOFF_MILLIS
    for (attempt in 1..MAX_ATTEMPTS) {
        val response = try {
            newCall(request).execute()
        } catch (e: IOException) {
            logger.log(5, "Request to ${request.url} failed (attempt $attempt of $MAX_ATTEMPTS)", e)
            null
        }
        if (response != null && (response.code < 500 || attempt == MAX_ATTEMPTS)) {
            return response
        }
        response?.close()
        if (attempt < MAX_ATTEMPTS) {
            delay(backoff)
            backoff *= 2
        }
    }
    return null
}

/**
 * Joins [base] and [path] with exactly one slash between them.
 */
fun joinUrlPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
