/*
 * Wraps the order_statuses JSON array as a list of OrderStatusData, which is empty when the key is
 * absent.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatus(
    @Json(name = "order_statuses")
    val orderStatuses: List<OrderStatusData> = listOf(),
)
