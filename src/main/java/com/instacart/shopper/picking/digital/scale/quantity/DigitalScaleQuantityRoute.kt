/*
 * Navigation target for the quantity screen: a fixed path plus three ids written as decimal
 * strings in query parameters.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.shopper.navigation.Route

data class DigitalScaleQuantityRoute(
    val deliveryId: Long,
    val orderItemId: Long,
    val batchId: Long,
) : Route(
    path = "digital_scale_quantity",
    queryParams = listOf(
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "batch_id" to batchId.toString()
    )
)
