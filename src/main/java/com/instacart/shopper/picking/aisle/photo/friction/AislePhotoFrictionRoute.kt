/*
 * Describes the aisle_photo_friction picking route and the named string parameters built from its
 * constructor values.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.navigation.Route

/**
 * The Long IDs are turned into strings, and deliveryId is sent under the order_delivery_id key.
 */
data class AislePhotoFrictionRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val customerName: String
) : Route.PickingRoute(
    subPath = "aisle_photo_friction",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "customer_name" to customerName
    )
)
