package com.instacart.shopper.api.ext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.math.pow

/**
 * Runs [block] up to [maxAttempts] times. After a failure that [shouldRetry] accepts, it waits
 * with the same exponential back-off as RetryExponentialHandler (4 s, 8 s, ...) capped at
 * [maxIntervalSecs]; a failure it rejects, or the last one, is thrown. Cancellation is never
 * retried.
 */
suspend fun <T> retryExponential(
    maxAttempts: Int,
    maxIntervalSecs: Int,
    shouldRetry: (Throwable) -> Boolean,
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
