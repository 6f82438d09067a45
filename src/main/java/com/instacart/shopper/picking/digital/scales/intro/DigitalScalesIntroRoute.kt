/*
 * Navigation route to the digital scales intro screen. The batch, delivery and item ids and the
 * replaceable flag are kept as properties and also passed to the picking route as string
 * arguments, and equality, hashing and text form are written by hand over those same four values.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.navigation.Route

class DigitalScalesIntroRoute(
    val isReplaceableItem: Boolean,
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long
) : Route.PickingRoute("digital_scales_intro", listOf(
    "batch_id" to "$batchId",
    "order_delivery_id" to "$orderDeliveryId",
    "order_item_id" to "$orderItemId",
    "is_replaceable_item" to "$isReplaceableItem"
)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DigitalScalesIntroRoute) return false
        return batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId &&
            orderItemId == other.orderItemId &&
            isReplaceableItem == other.isReplaceableItem
    }

    /**
     * Folds the four fields in the same order equals compares them, multiplying by 31 at each
     * step; e.g. batchId 1, the other ids 0 and the flag false give ((1*31+0)*31+0)*31+1237 =
     * 31028.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = result * 31 + orderDeliveryId.hashCode()
        result = result * 31 + orderItemId.hashCode()
        return result * 31 + isReplaceableItem.hashCode()
    }

    override fun toString(): String =
        "DigitalScalesIntroRoute(batchId=$batchId, orderDeliveryId=$orderDeliveryId, " +
            "orderItemId=$orderItemId, isReplaceableItem=$isReplaceableItem)"
}
