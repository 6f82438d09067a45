/*
 * Route to the force-mark-bag-location screen for one delivery. It sends both ids as string query
 * parameters.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

data class ForceMarkBagLocation(
    val batchId: Long,
    val deliveryId: Long
) : Route(
    path = "batches",
    subPath = "bag_scan/force_mark_bag_location",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString()
    )
)
