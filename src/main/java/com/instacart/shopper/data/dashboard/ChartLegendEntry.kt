/*
 * Describes one legend entry with a color, an optional icon string and a required name.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartLegendEntry(
    @Json(name = "color") val color: ChartColor,
    @Json(name = "icon") val icon: String?,
    @Json(name = "name") val name: String
)
