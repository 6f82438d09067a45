/*
 * Logs a warning with the caller's attributes, adding an HTTP status code first if the throwable
 * or any exception in its cause chain carries one. The team logger is used when a code owner is
 * set, and the default logger otherwise.
 */
package com.instacart.shopper.store_busyness.logs

import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import retrofit2.HttpException

fun log(
    message: String,
    throwable: Throwable?,
    attributes: ArrayList<LogAttribute>,
) {
    // The caller's list is changed in place, so it keeps the added "http_code" entry after the
    // call. Nothing is added when no code is found.
    throwable
        ?.toHttpCode()
        ?.let { attributes.add(LogValue("http_code", it)) }

    // Team logger when the code owner is known, the default logger otherwise
    val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(message, *attributes.toTypedArray())
}

/**
 * Checks the receiver and then each cause in turn, and returns the first code from a Retrofit or
 * Coil HTTP exception. For example, an IOException wrapping a 503 HttpException yields 503.
 */
fun Throwable?.toHttpCode(): Int? {
    return when {
        this == null -> null
        this is HttpException -> code()
        this is coil.network.HttpException -> response.code
        cause != null -> cause?.toHttpCode()
        else -> null
    }
}
