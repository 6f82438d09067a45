/*
 * Holds one store's performance payload as read from JSON: orders_count and time_range must be
 * present, while the information text and both lists fall back to null and empty.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickMetricsStorePerformance(
  @Json(name = "information_text") val informationText: String? = null,
  @Json(name = "orders_count") val ordersCount: Int,
  @Json(name = "time_range") val timeRange: String,
  @Json(name = "store_metrics") val storeMetrics: List<PartnerPickMetricsStoreMetric> = emptyList(),
  @Json(name = "shoppers_overview") val shoppersOverview: List<PartnerPickMetricsShopperOverview> =
      emptyList()
)
