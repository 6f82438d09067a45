/*
 * Defines the JSON model for a titled list of Order entries, keyed "title" and "orders".
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetails(
    @Json(name = "title") val title: String,
    @Json(name = "orders") val orders: List<Order>
)
