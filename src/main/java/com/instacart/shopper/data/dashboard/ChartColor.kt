/*
 * Holds a chart color as three float channels, keyed red, green and blue in JSON.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartColor(
    @Json(name = "red") val red: Float,
    @Json(name = "green") val green: Float,
    @Json(name = "blue") val blue: Float,
)
