/*
 * Evaluates four feature flags through the RouletteClient, each by a fixed toggle name, and
 * returns the Boolean result. Two of them say whether monitoring and its debug logging are on. The
 * other two are kill switches, so true means the warehouse location fallback or the HTTP response
 * latency metric is turned off.
 */
package com.instacart.shopper.client.monitoring

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class ClientMonitoringRouletteImpl(
    private val client: RouletteClient
) {
    fun isClientMonitoringEnabled(): Boolean {
        return client.evaluate(
            toggle = FeatureToggle("platform_fulfillment_client_monitoring_enabled")
        )
    }

    fun isDebugLoggingEnabled(): Boolean {
        return client.evaluate(
            toggle = FeatureToggle("platform_fulfillment_client_monitoring_debug_logging_enabled")
        )
    }

    fun isWarehouseLocationFallbackDisabled(): Boolean {
        return client.evaluate(
            toggle = FeatureToggle(
                "platform_fulfillment_client_monitoring_warehouse_fallback_kill_switch"
            )
        )
    }

    fun isHttpResponseLatencyMetricDisabled(): Boolean {
        return client.evaluate(
            toggle = FeatureToggle("platform_fulfillment_http_response_latency_metric_kill_switch")
        )
    }
}
