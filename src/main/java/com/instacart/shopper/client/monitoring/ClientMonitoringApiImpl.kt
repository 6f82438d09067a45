/*
 * Each metric call first passes a gate that rereads the client monitoring flag and checks the app
 * version. It then merges the caller's tags with profile tags from the cached driver and writes a
 * debug entry. Finally it forwards to the initializer's service, but only if that service exists
 * and reports itself configured. When the gate fails, or the service is absent or unconfigured,
 * the metric is dropped without an error.
 */
package com.instacart.shopper.client.monitoring

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_client_monitoringimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.versioning.IsSupportedAppVersionLogicImpl

/**
 * Real implementation that delegates to the ClientMonitoringService.
 *
 * All methods check feature flags and version requirements before
 * calling the service.
 *
 * Injects shopper profile data (app_track, shopper_affiliation) into all metrics
 * via [buildTags].
 */
internal class ClientMonitoringApiImpl(
    private val initializer: ClientMonitoringInitializerImpl,
    private val driverRepoApi: ISDriverRepoApi,
    private val roulette: ClientMonitoringRouletteImpl,
    private val supportedAppVersionLogic: IsSupportedAppVersionLogicImpl,
): ClientMonitoringApi {

    /**
     * Both values are computed once, on first access, and kept for the lifetime of this instance,
     * whereas the client monitoring flag in shouldTrackMetric is read again on every call.
     */
    private val meetsMinimumVersion by lazy { supportedAppVersionLogic.isSupported() }
    private val isDebugLoggingEnabled by lazy { roulette.isDebugLoggingEnabled() }

    override fun gauge() {
        // The gate runs before buildTags, so when tracking is off the cached driver is never read.
        if (!shouldTrackMetric(TEST_GAUGE_METRIC)) return
        val tags = buildTags()
        // The value 42.0 appears only in the debug log; the service gauge call receives just the
        // tags.
        logMetricCall("gauge", TEST_GAUGE_METRIC, tags, 42.0)
        initializer.service?.takeIf { it.isConfigured() }?.gauge(tags)
    }

    override fun increment(metricName: String, tags: MetricTags?) {
        if (!shouldTrackMetric(metricName)) return
        val resolvedTags = buildTags(tags)
        logMetricCall("increment", metricName, resolvedTags)
        initializer.service?.takeIf { it.isConfigured() }?.increment(
            metricName,
            resolvedTags,
        )
    }

    override fun timing(metricName: String, durationMs: Int, tags: MetricTags?) {
        if (!shouldTrackMetric(metricName)) return
        val resolvedTags = buildTags(tags)
        logMetricCall("timing", metricName, resolvedTags, "${durationMs}ms")
        initializer.service?.takeIf { it.isConfigured() }?.timing(
            metricName,
            durationMs,
            resolvedTags,
        )
    }

    private fun debugLog(message: String, vararg values: LogValue) {
        if (isDebugLoggingEnabled) {
            // Use the team's logger when a code owner is set, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_client_monitoringimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d(message, *values)
        }
    }

    private fun logMetricCall(operation: String, metricName: String, tags: Map<String, Any>, value: Any? = null) {
        val logValues = mutableListOf(
            LogValue("operation", operation),
            LogValue("metricName", metricName),
            LogValue("tags", tags.toString())
        )
        if (value != null) {
            logValues.add(LogValue("value", value.toString()))
        }
        debugLog(message = "ClientMonitoring: Metric operation", *logValues.toTypedArray())
    }

    /**
     * The feature flag is checked first, so when both checks fail only the feature disabled
     * message is logged.
     */
    private fun shouldTrackMetric(metricName: String): Boolean {
        if (!roulette.isClientMonitoringEnabled()) {
            debugLog(message = "ClientMonitoring: Skipping metric, feature disabled",
                LogValue("metricName", metricName)
            )
            return false
        }
        if (!meetsMinimumVersion) {
            debugLog(message = "ClientMonitoring: Skipping metric, version check failed",
                LogValue("metricName", metricName)
            )
            return false
        }
        return true
    }

    private fun buildTags(tags: MetricTags? = null): LinkedHashMap<String, String> {
        val resolved = if (tags != null) tags.storage.toMap() else emptyMap()
        val driver = driverRepoApi.cachedDriver()
        val profileTags = buildMap {
            driver?.appTrack?.let { put(APP_TRACK_TAG, it) }
            driver?.affiliationType?.let { put(AFFILIATION_TAG, it) }
        }

        // The right-hand map wins on duplicate keys, and the key keeps its earlier position. For
        // example, caller tags {app_track=x, store=5} with a driver whose appTrack is beta give
        // {app_track=beta, store=5}, plus shopper_affiliation if set. With no cached driver only
        // the caller's tags remain, and with neither the result is empty.
        return LinkedHashMap(resolved + profileTags)
    }

    companion object {
        private const val TEST_GAUGE_METRIC = "test_metric_gauge"
        private const val AFFILIATION_TAG = "shopper_affiliation"
        private const val APP_TRACK_TAG = "app_track"
    }
}
