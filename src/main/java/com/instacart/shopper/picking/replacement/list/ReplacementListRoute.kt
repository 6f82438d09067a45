/*
 * Picking route to the replacement list that passes the batch, delivery and order-item ids as
 * decimal-string query parameters.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.navigation.Route

data class ReplacementListRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long
) : Route.PickingRoute(
    subPath = "replacement_list",
    queryParams = listOf(
        ("batch_id" to batchId.toString()),
        ("order_delivery_id" to deliveryId.toString()),
        ("order_item_id" to orderItemId.toString()),
    )
)
