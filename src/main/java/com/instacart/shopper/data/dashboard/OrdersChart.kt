/*
 * Holds the orders chart read from JSON, plus a chart status selection that starts as ALL and can
 * be changed afterwards.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersChart(
  @Json(name = "orders") val orders: Int,
  @Json(name = "total_orders") val totalOrders: Int,
  @Json(name = "benchmark_orders") val benchmarkOrders: Int?,
  @Json(name = "benchmark_date") val benchmarkDate: String,
  @Json(name = "legend") val legend: ChartLegend,
  @Json(name = "updated_at") val updatedAt: String,
  @Json(name = "entries") val entries: List<SalesOrdersChartEntry>
) : SelectedStatus {
  /**
   * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore it.
   */
  override var selectedStatus: ChartStatus = ChartStatus.ALL
}
