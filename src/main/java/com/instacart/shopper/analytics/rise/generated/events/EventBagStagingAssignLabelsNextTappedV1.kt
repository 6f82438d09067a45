/*
 * Marks a tap on next in bag staging label assignment as the event
 * fulfillment.bag_staging_assign_labels.next_tapped.v1, holding a batch id and an order delivery
 * id that toProtobuf places in batch_id and order_delivery_id. equals, hashCode and toString look
 * only at these two ids.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingAssignLabelsNextTappedV1 as EventBagStagingAssignLabelsNextTappedV1Data

public class EventBagStagingAssignLabelsNextTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
    override val eventId: String = "fulfillment.bag_staging_assign_labels.next_tapped.v1"

    override fun toProtobuf(): EventBagStagingAssignLabelsNextTappedV1Data {
        return EventBagStagingAssignLabelsNextTappedV1Data(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
        )
    }

    /**
     * Because occurredAt is left out, two next taps for the same batch and delivery made at
     * different moments are equal, so deduplicating by equality would merge them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventBagStagingAssignLabelsNextTappedV1 &&
            batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId
    }

    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EventBagStagingAssignLabelsNextTappedV1(")
        append("batchId=${this@EventBagStagingAssignLabelsNextTappedV1.batchId}, ")
        append("orderDeliveryId=${this@EventBagStagingAssignLabelsNextTappedV1.orderDeliveryId}")
        append(")")
    }
}
