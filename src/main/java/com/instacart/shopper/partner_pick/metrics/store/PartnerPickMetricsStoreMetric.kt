/*
 * Moshi reads a store metric row from snake_case JSON keys. Every field has a default, so a
 * missing key gives an empty string or a NEUTRAL arrow and trend.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickMetricsStoreMetric(
    @Json(name = "metric_name")
    val metricName: String = "",
    @Json(name = "previous_value")
    val previousValue: String = "",
    @Json(name = "current_value")
    val currentValue: String = "",
    @Json(name = "metric_arrow")
    val metricArrow: PartnerPickMetricArrow = PartnerPickMetricArrow.NEUTRAL,
    @Json(name = "metric_trend")
    val metricTrend: PartnerPickMetricTrend = PartnerPickMetricTrend.NEUTRAL
)
