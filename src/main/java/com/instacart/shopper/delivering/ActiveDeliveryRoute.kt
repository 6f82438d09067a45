/*
 * Route to the active-delivery screen, carrying both ids as string query params, e.g. batchId 5,
 * deliveryId 9 gives batch_id "5", order_delivery_id "9".
 */
package com.instacart.shopper.delivering

import com.instacart.shopper.navigation.Route

data class ActiveDeliveryRoute(
    val batchId: Long,
    val deliveryId: Long
) : Route(
    path = "delivery",
    subPath = "active_delivery",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString()
    )
)
