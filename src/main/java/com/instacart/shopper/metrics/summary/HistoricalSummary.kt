/*
 * Moshi-mapped JSON shape of one historical summary, with three required non-null fields under
 * snake_case keys.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoricalSummary(
    @Json(name = "title")
    val title: String,
    @Json(name = "footer")
    val footer: String,
    @Json(name = "order_details")
    val orderDetails: OrderDetails
)
