/*
 * One chart point: x and y values, an x label, a color, and an optional icon that defaults to
 * null.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartEntry(
    @Json(name = "x") val x: Float,
    @Json(name = "x_label") val xLabel: String,
    @Json(name = "y") val y: Float,
    @Json(name = "color") val color: ChartColor,
    @Json(name = "icon") val icon: String? = null,
)
