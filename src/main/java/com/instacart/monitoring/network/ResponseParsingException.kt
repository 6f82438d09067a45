package com.instacart.monitoring.network

/**
 * Exception thrown when deserialization of API response fails.
 *
 * @property message Human-readable error description
 * @property cause The underlying deserialization exception
 */
class ResponseParsingException(
    message: String,
    cause: Throwable? = null,
) : MetricsApiException(message, cause)
