/*
 * Logs that the bag staging label assignment view appeared, as the event
 * fulfillment.bag_staging_assign_labels.view_appear.v1 with a batch id and an order delivery id.
 * toProtobuf hands both ids to the generated message. Value equality and hashing rest on these ids
 * alone.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingAssignLabelsViewAppearV1 as EventBagStagingAssignLabelsViewAppearV1Data

public class EventBagStagingAssignLabelsViewAppearV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
    override val eventId: String = "fulfillment.bag_staging_assign_labels.view_appear.v1"

    /**
     * Both ids pass through unchanged, and nothing here checks that they are positive or that they
     * refer to an existing batch.
     */
    override fun toProtobuf(): EventBagStagingAssignLabelsViewAppearV1Data {
        return EventBagStagingAssignLabelsViewAppearV1Data(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventBagStagingAssignLabelsViewAppearV1 &&
            batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId
    }

    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EventBagStagingAssignLabelsViewAppearV1(")
        append("batchId=${this@EventBagStagingAssignLabelsViewAppearV1.batchId}, ")
        append("orderDeliveryId=${this@EventBagStagingAssignLabelsViewAppearV1.orderDeliveryId}")
        append(")")
    }
}
