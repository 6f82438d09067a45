/*
 * Identifies one order delivery by its delivery id and batch id, and carries its status as a plain
 * string.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveOrderDeliveryCard(
    @Json(name = "order_delivery_id")
    val orderDeliveryId: Long,
    @Json(name = "batch_id")
    val batchId: Long,
    @Json(name = "order_delivery_status")
    val orderDeliveryStatus: String
)
