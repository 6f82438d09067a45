/*
 * Holds the user feedback payload: a last-update string and the list of comments, both required in
 * the JSON.
 */
package com.instacart.shopper.performance.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopperMetricsUserFeedback(
    @Json(name = "last_update") val lastUpdate: String,
    @Json(name = "comments") val comments: List<ShopperMetricsComment>
)
