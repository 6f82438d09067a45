/*
 * Progress bar read from JSON: a fill color and an integer fill percentage, both required by its
 * generated adapter.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardProgressBar(
        @Json(name = "fill_color") val fillColor: FillColor,
        @Json(name = "fill_pct") val fillPct: Int
)
