/*
 * Describes the orientation screen's route by a fixed name plus the batch and order delivery ids,
 * passed as string pairs in that order.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.shopper.navigation.Route

data class DigitalScalesShoppingListOrientationRoute(
    val batchId: Long,
    val orderDeliveryId: Long
) : Route.PickingRoute("digital_scales_shopping_list_orientation", listOf("batch_id" to batchId.toString(), "order_delivery_id" to orderDeliveryId.toString()))
