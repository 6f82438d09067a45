/*
 * Holds one associate's performance summary read from JSON: an order count, a time range text and
 * a list of metric entries, each defaulting to empty.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickMetricsAssociatePerformance(
    @Json(name = "orders_count")
    val ordersCount: Int = 0,
    @Json(name = "time_range")
    val timeRange: String = "",
    @Json(name = "associate_metrics")
    val associateMetrics: List<PartnerPickMetricsAssociateMetric> = emptyList(),
)
