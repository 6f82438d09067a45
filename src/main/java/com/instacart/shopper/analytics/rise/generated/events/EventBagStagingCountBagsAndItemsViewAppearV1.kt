/*
 * Logs that the bag staging count-bags-and-items view appeared, as the event
 * fulfillment.bag_staging_count_bags_and_items.view_appear.v1 with a batch id and an order
 * delivery id. toProtobuf converts it into the generated message of the same name. Equality
 * compares only the two ids, so the inherited timestamp never makes instances differ.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingCountBagsAndItemsViewAppearV1 as EventBagStagingCountBagsAndItemsViewAppearV1Data

public class EventBagStagingCountBagsAndItemsViewAppearV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
    override val eventId: String = "fulfillment.bag_staging_count_bags_and_items.view_appear.v1"

    override fun toProtobuf(): EventBagStagingCountBagsAndItemsViewAppearV1Data {
        return EventBagStagingCountBagsAndItemsViewAppearV1Data(
            batch_id = batchId,
            order_delivery_id = orderDeliveryId,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventBagStagingCountBagsAndItemsViewAppearV1 &&
            batchId == other.batchId &&
            orderDeliveryId == other.orderDeliveryId
    }

    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        return result
    }

    /**
     * With batchId 5 and orderDeliveryId 9 this prints
     * EventBagStagingCountBagsAndItemsViewAppearV1(batchId=5, orderDeliveryId=9), and neither
     * eventId nor occurredAt appears.
     */
    override fun toString(): String = buildString {
        append("EventBagStagingCountBagsAndItemsViewAppearV1(")
        append("batchId=${this@EventBagStagingCountBagsAndItemsViewAppearV1.batchId}, ")
        append("orderDeliveryId=${this@EventBagStagingCountBagsAndItemsViewAppearV1.orderDeliveryId}")
        append(")")
    }
}
