/*
 * Holds one feedback comment read from JSON; rating, date and comment are all required and
 * non-null, and date stays a raw string.
 */
package com.instacart.shopper.performance.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopperMetricsComment(
    @Json(name = "rating") val rating: Int,
    @Json(name = "date") val date: String,
    @Json(name = "comment") val comment: String
)
