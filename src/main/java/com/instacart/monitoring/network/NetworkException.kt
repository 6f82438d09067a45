package com.instacart.monitoring.network

/**
 * Exception thrown when network connectivity issues occur.
 *
 * @property message Human-readable error description
 * @property cause The underlying exception that caused this error
 */
class NetworkException(
    message: String,
    cause: Throwable? = null,
) : MetricsApiException(message, cause)
