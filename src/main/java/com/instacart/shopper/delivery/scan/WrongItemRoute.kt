/*
 * Route to the wrong_item sub-path of delivery_item_scan, passing the batch, delivery and order
 * item ids as decimal-string query parameters.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.navigation.Route

data class WrongItemRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
) : Route(
    path = "delivery_item_scan",
    subPath = "wrong_item",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
    ),
)
