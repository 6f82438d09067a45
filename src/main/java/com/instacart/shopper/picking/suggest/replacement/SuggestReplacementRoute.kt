/*
 * Navigation target for the suggest-replacement picking screen. It encodes the batch, delivery and
 * order item ids as query parameters under the suggest_replacement sub-path, and fixes
 * customer_want_refund to false.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.shopper.navigation.Route

class SuggestReplacementRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
) : Route.PickingRoute(
    subPath = "suggest_replacement",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "customer_want_refund" to false.toString(),
    )
) {

    /**
     * Equality depends only on the three ids, because the refund flag never varies.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SuggestReplacementRoute) {
            return batchId == other.batchId
                && deliveryId == other.deliveryId
                && orderItemId == other.orderItemId
        }

        return false
    }

    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + orderItemId.hashCode()
        // Adds the constant false flag, which shifts every hash by the same amount, so routes with
        // equal ids still hash equally.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String =
        "SuggestReplacementRoute(batchId=$batchId, deliveryId=$deliveryId, orderItemId=$orderItemId, customerWantRefund=false)"
}
