/*
 * Holds one chart payload: hours, a capacity-off flag, benchmark fields, orders lost, a legend, an
 * update time and a list of entries, each mapped from a snake_case JSON name.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This annotation has Moshi generate an adapter for the class. Only benchmarkHours is nullable.
 */
@JsonClass(generateAdapter = true)
data class CapacityOffChart(
    @Json(name = "hours") val hours: Int,
    @Json(name = "capacity_off") val capacityOff: Boolean,
    @Json(name = "benchmark_hours") val benchmarkHours: Int?,
    @Json(name = "benchmark_date") val benchmarkDate: String,
    @Json(name = "orders_lost") val ordersLost: Int,
    @Json(name = "legend") val legend: ChartLegend,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "entries") val entries: List<ChartEntry>
)
