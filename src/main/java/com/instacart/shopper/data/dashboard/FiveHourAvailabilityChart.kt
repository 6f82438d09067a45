/*
 * Five-hour availability chart read from JSON: a value, an optional benchmark value, a benchmark
 * date and update time kept as raw strings, plus progress bar, legend and entries; only the
 * benchmark value may be null.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiveHourAvailabilityChart(
        @Json(name = "five_hour_availability") val fiveHourAvailability: Int,
        @Json(name = "benchmark_five_hour_availability") val benchmarkFiveHourAvailability: Int?,
        @Json(name = "benchmark_date") val benchmarkDate: String,
        @Json(name = "progress_bar") val progressBar: DashboardProgressBar,
        @Json(name = "legend") val legend: ChartLegend,
        @Json(name = "updated_at") val updatedAt: String,
        @Json(name = "entries") val entries: List<ChartEntry>
)
