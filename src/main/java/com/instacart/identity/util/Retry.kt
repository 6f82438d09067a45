package com.instacart.identity.util

/**
 * Runs block until it returns, at most maxAttempts times. onError gets each failure with its
 * attempt number (from 1); the last failure is thrown.
 */
internal suspend fun <T> retry(
    maxAttempts: Int = 3,
    block: suspend () -> T,
    onError: (exception: Exception, attempt: Int) -> Unit = { _, _ -> },
): T {
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: Exception) {
            onError(e, attempt)
            if (attempt >= maxAttempts) throw e
            attempt++
        }
    }
}
