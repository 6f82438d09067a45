/*
 * Picks a log level from the throwable's type. Cancellation, network errors, HTTP 5xx or 429,
 * corruption caused by I/O and full disks are logged at DEBUG; everything else is logged at ERROR.
 * The entry is then forwarded with the attributes turned into strings. The second overload takes
 * an explicit level and sends no throwable.
 */
package com.instacart.monitoring.logging

import androidx.datastore.core.CorruptionException
import com.instacart.monitoring.network.HttpException
import com.instacart.monitoring.network.NetworkException
import com.instacart.shopper.client.monitoring.log.ShopperClientMonitoringLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The library's own logging, sent through [ShopperClientMonitoringLogger] with [tag] as the log id
 * and the attribute values as strings.
 */
internal class LoggingAdapter {

    fun log(
        tag: String?,
        message: String?,
        attributes: Map<String, Any?>? = null,
        throwable: Throwable,
    ) {
        // The first matching branch wins, so the order of the type checks decides the level.
        val level = when (throwable) {
            is CancellationException -> Level.DEBUG
            is NetworkException -> Level.DEBUG
            is HttpException -> {
                // Server errors and rate limiting are logged at debug level
                val httpCode = throwable.httpCode
                // For example, 503 and 429 give DEBUG, while 404 gives ERROR.
                if (httpCode in 500..599 || httpCode == 429)
                    Level.DEBUG
                else
                    Level.ERROR
            }

            is CorruptionException -> {
                // Only the suppressed exceptions and the direct cause are checked, not deeper
                // causes.
                val suppressedIOException = throwable.suppressed.any { exception ->
                    exception is IOException
                }
                val causeIOException = throwable.cause is IOException

                if (suppressedIOException || causeIOException)
                    Level.DEBUG
                else
                    Level.ERROR
            }

            else -> {
                // An unclassified throwable that comes from a full disk is treated as
                // environmental and logged at DEBUG.
                if (throwable.isDiskFull())
                    Level.DEBUG
                else
                    Level.ERROR
            }
        }

        ShopperClientMonitoringLogger.log(
            logId = tag,
            level = level,
            message = message,
            tags = attributes?.toTags(),
            throwable = throwable,
        )
    }

    fun log(
        tag: String?,
        level: Level,
        message: String?,
        attributes: Map<String, Any?>? = null,
    ) {
        ShopperClientMonitoringLogger.log(
            logId = tag,
            level = level,
            message = message,
            tags = attributes?.toTags(),
            throwable = null,
        )
    }

    /** Null values are sent as the text "null". */
    private fun Map<String, Any?>.toTags(): Map<String, String> = mapValues { it.value.toString() }
}
