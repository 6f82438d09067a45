/*
 * One order-status entry decoded from JSON, where title, count and icon are all non-null and none
 * has a default.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusData(
    @Json(name = "title")
    val title: String,
    @Json(name = "count")
    val count: Int,
    @Json(name = "icon")
    val icon: String,
)
