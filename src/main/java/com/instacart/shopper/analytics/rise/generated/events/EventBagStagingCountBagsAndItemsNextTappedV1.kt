/*
 * Marks a tap on next in the bag staging count-bags-and-items step as the event
 * fulfillment.bag_staging_count_bags_and_items.next_tapped.v1. It carries a batch id and an order
 * delivery id, which toProtobuf writes to batch_id and order_delivery_id. equals, hashCode and
 * toString consider only those two ids.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingCountBagsAndItemsNextTappedV1 as EventBagStagingCountBagsAndItemsNextTappedV1Data

public class EventBagStagingCountBagsAndItemsNextTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
    override val eventId: String = "fulfillment.bag_staging_count_bags_and_items.next_tapped.v1"

    override fun toProtobuf(): EventBagStagingCountBagsAndItemsNextTappedV1Data {
        return EventBagStagingCountBagsAndItemsNextTappedV1Data(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventBagStagingCountBagsAndItemsNextTappedV1 &&
            batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId
    }

    /**
     * Negative ids fold as well: Long.hashCode XORs the high and low 32 bits, so a batchId of -1
     * hashes to 0 before the orderDeliveryId step.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EventBagStagingCountBagsAndItemsNextTappedV1(")
        append("batchId=${this@EventBagStagingCountBagsAndItemsNextTappedV1.batchId}, ")
        append("orderDeliveryId=${this@EventBagStagingCountBagsAndItemsNextTappedV1.orderDeliveryId}")
        append(")")
    }
}
