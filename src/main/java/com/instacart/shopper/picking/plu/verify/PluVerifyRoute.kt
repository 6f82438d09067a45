/*
 * Navigation route to the PLU verification screen. It passes delivery, batch and order-item ids as
 * string parameters and the item as an extra under "item". Equality, hashing and toString are
 * written by hand over the four constructor properties.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route

class PluVerifyRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val item: ISItem
) : Route.PickingRoute(
    "plu_verify",
    listOf(
        "order_delivery_id" to deliveryId.toString(),
        "batch_id" to batchId.toString(),
        "order_item_id" to orderItemId.toString()
    ),
    mapOf("item" to item)
) {
    /**
     * Routes match only when batch, delivery, order item and item all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluVerifyRoute) return false
        if (batchId != other.batchId) return false
        if (deliveryId != other.deliveryId) return false
        if (item != other.item) return false
        return orderItemId == other.orderItemId
    }

    override fun hashCode(): Int {
        // Combines the same four properties as equals with a multiplier of 31, so routes that are
        // equal also hash alike.
        var result = batchId.hashCode()
        result = result * 31 + deliveryId.hashCode()
        result = result * 31 + item.hashCode()
        result = result * 31 + orderItemId.hashCode()
        return result
    }

    override fun toString(): String =
        "PluVerifyRoute(batchId=$batchId, deliveryId=$deliveryId, item=$item, orderItemId=$orderItemId)"
}
