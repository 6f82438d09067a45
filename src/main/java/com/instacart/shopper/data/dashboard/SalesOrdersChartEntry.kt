/*
 * Describes one chart point: an x position and its label, pickup and delivery y values, and a
 * color, all of which its adapter requires.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesOrdersChartEntry(
    @Json(name = "x")
    val x: Float,
    @Json(name = "x_label")
    val xLabel: String,
    @Json(name = "y_pickup")
    val yPickup: Float,
    @Json(name = "y_delivery")
    val yDelivery: Float,
    @Json(name = "color")
    val color: ChartColor
)
