package com.instacart.monitoring.network

/**
 * Base exception for all metrics API errors.
 *
 * @property message Human-readable error description
 * @property cause The underlying exception that caused this error
 */
sealed class MetricsApiException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
