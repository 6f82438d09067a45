/*
 * Stands in for the monitoring API when the feature is off: calls record nothing, and they log a
 * debug line naming the skipped operation only if isDebugLoggingEnabled was true at construction.
 * gauge() logs fixed test values instead of arguments, increment() logs the metric name, and
 * timing() adds the value with an ms suffix. Tags are never logged.
 */
package com.instacart.shopper.client.monitoring

import com.instacart.shopper.log.Codeowner_sharedshopper_client_monitoringimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * No-op implementation that only logs skipped metrics when debug logging is enabled.
 */
internal class NoOpClientMonitoringApi(
    private val isDebugLoggingEnabled: Boolean
) : ClientMonitoringApi {

    override fun gauge() {
        debugLog(
            LogValue("operation", "gauge"),
            LogValue("metricName", "test_metric_gauge"),
            LogValue("value", 42.0.toString())
        )
    }

    override fun increment(metricName: String, tags: MetricTags?) {
        debugLog(LogValue("operation", "increment"), LogValue("metricName", metricName))
    }

    override fun timing(metricName: String, valueMs: Int, tags: MetricTags?) {
        debugLog(
            LogValue("operation", "timing"),
            LogValue("metricName", metricName),
            LogValue("value", "${valueMs}ms")
        )
    }

    private fun debugLog(vararg values: LogValue) {
        // The flag is fixed when the instance is built, so changing it takes a new instance.
        if (isDebugLoggingEnabled) {
            // Logger of the owning team, falling back to the shared logger
            val team = Codeowner_sharedshopper_client_monitoringimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("ClientMonitoring: Skipping metric, feature disabled", *values)
        }
    }
}
