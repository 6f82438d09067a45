/*
 * Records a tap on the change-number-of-labels control during bag staging label assignment as an
 * event with the id fulfillment.bag_staging_assign_labels.change_number_of_labels_tapped.v1,
 * holding only a batch id and an order delivery id. toProtobuf copies both into batch_id and
 * order_delivery_id. Equality, hashing and toString use just these two ids and ignore the
 * inherited occurredAt.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1 as EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1Data

public class EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
    override val eventId: String = "fulfillment.bag_staging_assign_labels.change_number_of_labels_tapped.v1"

    override fun toProtobuf(): EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1Data {
        return EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1Data(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1 &&
            batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId
    }

    /**
     * Two-step fold: batchId 1 and orderDeliveryId 2 give 31 * 1 + 2 = 33, because Long.hashCode
     * of a small non-negative value is the value itself.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(")
        append("batchId=${this@EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1.batchId}, ")
        append("orderDeliveryId=${this@EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1.orderDeliveryId}")
        append(")")
    }
}
