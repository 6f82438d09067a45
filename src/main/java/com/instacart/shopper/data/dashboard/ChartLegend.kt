/*
 * Holds the list of legend entries, empty when the JSON omits it.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartLegend(
    @Json(name = "entries") val entries: List<ChartLegendEntry> = emptyList()
)
