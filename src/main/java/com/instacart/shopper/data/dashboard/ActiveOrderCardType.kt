/*
 * Wraps the delivery card read from the order_delivery_card key of an active order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveOrderCardType(
    @Json(name = "order_delivery_card")
    val card: ActiveOrderDeliveryCard
)
