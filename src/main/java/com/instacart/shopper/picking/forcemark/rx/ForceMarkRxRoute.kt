/*
 * Navigation route for the force-mark Rx picking screen, carrying batch, delivery and order item
 * ids as string query parameters.
 */
package com.instacart.shopper.picking.forcemark.rx

import com.instacart.shopper.navigation.Route

data class ForceMarkRxRoute(val batchId: Long, val deliveryId: Long, val orderItemId: Long) : Route(
    path = "picking",
    subPath = "force_mark_rx",
    queryParams = listOf(
        "order_delivery_id" to deliveryId.toString(),
        "batch_id" to batchId.toString(),
        "order_item_id" to orderItemId.toString()
    )
)
