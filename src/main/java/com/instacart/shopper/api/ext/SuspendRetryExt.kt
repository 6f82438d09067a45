package com.instacart.shopper.api.ext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.math.pow

/**
 * Runs [block] up to [maxAttempts] times. After a failure that [shouldRetry] accepts (by default
 * every failure), it waits with the same exponential back-off as RetryExponentialHandler (4 s,
 * 8 s, ...) capped at [maxIntervalSecs] (6 s by default); a failure it rejects, or the last one,
 * is thrown. Cancellation is never retried.
 */
suspend fun <T> retryExponential(
    maxAttempts: Int,
    maxIntervalSecs: Int = 6,
    shouldRetry: (Throwable) -> Boolean = { true },
    block: suspend () -> T
): T {
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (attempt >= maxAttempts || !shouldRetry(e)) throw e
            attempt++
            val delaySecs = minOf(2.0.pow(attempt), maxIntervalSecs.toDouble())
            delay((delaySecs * 1000).toLong())
        }
    }
}
