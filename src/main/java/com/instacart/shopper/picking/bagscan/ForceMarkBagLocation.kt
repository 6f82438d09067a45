package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

/**
 * Both ids are always sent, and no screen key is passed.
 */
data class ForceMarkBagLocation(
    val batchId: Long,
    val deliveryId: Long
) : Route(
    path = "batches",
    destination = "bag_scan/force_mark_bag_location",
    args = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString()
    )
)
