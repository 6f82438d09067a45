/*
 * Holds one sales chart read by Moshi: sales figures, an optional benchmark count, a legend, an
 * update time and the plotted entries.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesChart(
    @Json(name = "sales")
    val sales: Int,
    @Json(name = "total_sales")
    val totalSales: Int,
    @Json(name = "benchmark_sales")
    val benchmarkSales: Int?,
    @Json(name = "benchmark_date")
    val benchmarkDate: String,
    @Json(name = "legend")
    val legend: ChartLegend,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "entries")
    val entries: List<SalesOrdersChartEntry>
) : SelectedStatus {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; two charts
     * with equal data but different statuses compare equal.
     */
    override var selectedStatus: ChartStatus = ChartStatus.ALL
}
