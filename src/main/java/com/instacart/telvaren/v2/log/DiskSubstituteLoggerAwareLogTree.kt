/*
 * Writes entries from a CompositeTree to a disk-backed SLF4J logger. Each entry is formatted as an
 * optional tag, the message and an optional attributes line. It is then routed by priority to
 * error, warn, info or debug, with the throwable passed along when one is present. The logger
 * comes from DoubleLockTryUntilClassicLoggerInitializedImpl, so disk setup happens on first use
 * and is retried until it succeeds.
 */
package com.instacart.telvaren.v2.log

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.LogPriority
import com.instacart.shopper.log.toMessage
import java.io.File
import org.slf4j.Logger

internal class DiskSubstituteLoggerAwareLogTree constructor(logDirectory: File) : CompositeTree.Tree {

    private val loggerDelegate =
        DoubleLockTryUntilClassicLoggerInitializedImpl(logDirectory = logDirectory)

    /**
     * Each read goes through the delegate's value, so it can trigger another setup attempt while
     * disk logging is still unconfigured.
     */
    val logger: Logger by loggerDelegate

    override fun log(data: CompositeTree.LogData) {
        val tag = if (data.tag.isNotEmptyNorNull()) {
            "${data.tag} "
        } else {
            ""
        }

        // For example, tag "Net", message "down" and non-empty attributes give "Net
        // down\nlog-attributes: " followed by the attributes' toMessage() text.
        val attributes = data.attributes.takeIf { it.isNotEmpty() }?.let {
            "\nlog-attributes: ${it.toMessage()}"
        } ?: ""

        val finalMsg = tag + data.message + attributes

        // Branches are checked from top to bottom, so each priority takes its highest matching
        // level, and anything below INFO falls through to debug.
        when {
            data.priority >= LogPriority.ERROR -> {
                if (data.throwable != null) {
                    logger.error(finalMsg, data.throwable)
                } else {
                    logger.error(finalMsg)
                }
            }
            data.priority >= LogPriority.WARNING -> {
                if (data.throwable != null) {
                    logger.warn(finalMsg, data.throwable)
                } else {
                    logger.warn(finalMsg)
                }
            }
            data.priority >= LogPriority.INFO -> {
                if (data.throwable != null) {
                    logger.info(finalMsg, data.throwable)
                } else {
                    logger.info(finalMsg)
                }
            }
            else -> {
                if (data.throwable != null) {
                    logger.debug(finalMsg, data.throwable)
                } else {
                    logger.debug(finalMsg)
                }
            }
        }
    }
}
