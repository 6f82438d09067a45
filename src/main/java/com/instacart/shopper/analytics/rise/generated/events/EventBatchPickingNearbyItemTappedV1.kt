/*
 * Represents a tap on a nearby item during batch picking, with four required Long fields that map
 * one to one onto the generated Wire message in toProtobuf. equals and hashCode compare and hash
 * exactly those four fields, so two events with equal IDs and index are interchangeable as map
 * keys or set members.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @param nearbyItemTappedIndex Index where shopper tapped on nearby item.
 */
public class EventBatchPickingNearbyItemTappedV1(
    public val batchId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val nearbyItemTappedIndex: Long,
) : BaseEvent() {
    public override val eventId: String
        get() = "fulfillment.batch_picking_nearby_item.tapped.v1"

    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingNearbyItemTappedV1(
        batch_id=batchId,
        order_item_id=orderItemId,
        shopper_order_item_id=shopperOrderItemId,
        nearby_item_tapped_index=nearbyItemTappedIndex
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingNearbyItemTappedV1) return false

        if (batchId != other.batchId) return false
        if (orderItemId != other.orderItemId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (nearbyItemTappedIndex != other.nearbyItemTappedIndex) return false

        return true
    }

    public override fun hashCode(): Int {
        // Worked example: batchId 1, orderItemId 2, shopperOrderItemId 3 and index 4 give 1, then
        // 33, then 1026, then 31810. Long.hashCode equals the value itself for small non-negative
        // numbers.
        var result = batchId.hashCode()
        result = 31 * result + orderItemId.hashCode()
        result = 31 * result + shopperOrderItemId.hashCode()
        result = 31 * result + nearbyItemTappedIndex.hashCode()
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingNearbyItemTappedV1(" + 
        "batchId=" + batchId + ", " +
        "orderItemId=" + orderItemId + ", " +
        "shopperOrderItemId=" + shopperOrderItemId + ", " +
        "nearbyItemTappedIndex=" + nearbyItemTappedIndex + 
        ")"
    }
}
