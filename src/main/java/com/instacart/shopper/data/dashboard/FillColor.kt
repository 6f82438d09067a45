/*
 * Color as three float channels; the generated adapter throws one exception naming every channel
 * that is null or absent.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillColor(
        @Json(name = "red") val red: Float,
        @Json(name = "green") val green: Float,
        @Json(name = "blue") val blue: Float
)
