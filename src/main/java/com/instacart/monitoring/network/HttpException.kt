package com.instacart.monitoring.network

/**
 * Exception thrown when HTTP request fails with non-2xx status code.
 *
 * @property httpCode The HTTP status code
 * @property message Human-readable error description including the HTTP code
 * @property cause The underlying exception that caused this error
 */
class HttpException(
    val httpCode: Int,
    message: String,
    cause: Throwable? = null,
) : MetricsApiException("HTTP $httpCode: $message", cause)
