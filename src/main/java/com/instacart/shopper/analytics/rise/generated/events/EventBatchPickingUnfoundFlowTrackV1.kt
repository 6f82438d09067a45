/*
 * Tracks a step in the unfound-item flow of batch picking, carrying four required IDs, an action
 * string and an optional untyped list of items. toProtobuf hands that list to
 * BaseMessage.protoRepeatedFromArrayIBaseProp to build the repeated proto field, and passes the
 * other fields through by name. equals and hashCode give value semantics over all six fields.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.squareup.wire.Message
import java.util.ArrayList

public class EventBatchPickingUnfoundFlowTrackV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val unfoundFlowAction: String,
    public val unfoundFlowItems: ArrayList<*>?,
) : BaseEvent() {
    public override val eventId: String
        get() = "fulfillment.batch_picking.unfound_flow_track.v1"

    /**
     * The list is typed ArrayList<*>, so element types are not checked at compile time. Conversion
     * of the elements is left entirely to the BaseMessage helper.
     */
    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingUnfoundFlowTrackV1(
        batch_id=batchId,
        order_delivery_id=orderDeliveryId,
        order_item_id=orderItemId,
        shopper_order_item_id=shopperOrderItemId,
        unfound_flow_items=BaseMessage.protoRepeatedFromArrayIBaseProp(unfoundFlowItems),
        unfound_flow_action=unfoundFlowAction
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingUnfoundFlowTrackV1) return false

        if (batchId != other.batchId) return false
        if (orderDeliveryId != other.orderDeliveryId) return false
        if (orderItemId != other.orderItemId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (unfoundFlowAction != other.unfoundFlowAction) return false
        // ArrayList equality is element by element in order, so the same items in a different
        // order make the events unequal. Two null lists compare equal.
        if (unfoundFlowItems != other.unfoundFlowItems) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        result = 31 * result + orderItemId.hashCode()
        result = 31 * result + shopperOrderItemId.hashCode()
        result = 31 * result + unfoundFlowAction.hashCode()
        result = 31 * result + (unfoundFlowItems?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingUnfoundFlowTrackV1(" + 
        "batchId=" + batchId + ", " +
        "orderDeliveryId=" + orderDeliveryId + ", " +
        "orderItemId=" + orderItemId + ", " +
        "shopperOrderItemId=" + shopperOrderItemId + ", " +
        "unfoundFlowAction=" + unfoundFlowAction + ", " +
        "unfoundFlowItems=" + unfoundFlowItems + 
        ")"
    }
}
