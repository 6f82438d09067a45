/*
 * Forwards log calls from the monitoring library into the app's Logger. It maps the library's
 * level onto Logger.Level, turns the tags into LogValue arguments, builds a ClientMonitoring tag,
 * and then picks either the team logger or the default Timber logger to write the entry.
 */
package com.instacart.shopper.client.monitoring.log

import com.instacart.shopper.log.Codeowner_sharedshopper_client_monitoringimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

object ShopperClientMonitoringLogger {

    fun log(
        logId: String?,
        level: com.instacart.monitoring.logging.Level,
        message: String?,
        tags: Map<String, String>?,
        throwable: Throwable?,
    ) {
        // Each library level maps to the Logger level of the same name.
        val priority = when (level) {
            com.instacart.monitoring.logging.Level.VERBOSE -> Logger.Level.VERBOSE
            com.instacart.monitoring.logging.Level.DEBUG -> Logger.Level.DEBUG
            com.instacart.monitoring.logging.Level.INFO -> Logger.Level.INFO
            com.instacart.monitoring.logging.Level.WARNING -> Logger.Level.WARNING
            com.instacart.monitoring.logging.Level.ERROR -> Logger.Level.ERROR
        }

        // Each tag entry becomes one LogValue keyed by its tag name. A null tag map gives an empty
        // array, so the spread below passes no extra arguments.
        val args = tags?.map { LogValue(it.key, it.value) }?.toTypedArray() ?: arrayOf()
        // For example, a logId of "upload" gives the tag ClientMonitoring:upload, and a null logId
        // gives plain ClientMonitoring.
        val logTag = if (logId == null) "ClientMonitoring" else "ClientMonitoring:$logId"

        // Use the code owner's team logger when one is assigned
        val team = Codeowner_sharedshopper_client_monitoringimpl.CODEOWNER
        // teamTimberLoggers must hold an entry for the team, because the !! throws a
        // NullPointerException when the lookup returns null.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        logger
            .tag(logTag)
            .log(priority, throwable, message, *args)
    }
}
