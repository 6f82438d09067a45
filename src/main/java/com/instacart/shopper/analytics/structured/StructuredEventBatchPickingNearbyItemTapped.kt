/*
 * Immutable StructuredEvent for a tapped nearby item; its constructor puts nearbyItemTappedIndex
 * first, while the hand-written hashCode and toString put it last.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchPickingNearbyItemTapped(
    val nearbyItemTappedIndex: Int,
    val batchId: Long,
    val orderItemId: Long,
    val shopperOrderItemId: Long,
) : StructuredEvent {

    // Fields are hashed and printed in batchId, orderItemId, shopperOrderItemId, nearbyItemTappedIndex order.
    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow; batchId 1, orderItemId 2, shopperOrderItemId 3 and
        // index 0 give 33, then 1026, then 31806.
        var result = batchId.hashCode()
        result = result * 31 + orderItemId.hashCode()
        result = result * 31 + shopperOrderItemId.hashCode()
        result = result * 31 + nearbyItemTappedIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "StructuredEventBatchPickingNearbyItemTapped(batchId=" + batchId + ", orderItemId=" + orderItemId +
            ", shopperOrderItemId=" + shopperOrderItemId + ", nearbyItemTappedIndex=" + nearbyItemTappedIndex + ")"
}
