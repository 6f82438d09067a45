/*
 * Describes a shelfview action taken on an order item during batch picking, holding the batch and
 * item IDs, the shelfview URL and a required action enum. toProtobuf passes the IDs and URL
 * through unchanged and converts the action with toProtoEnum. equals and hashCode treat the event
 * as a value over all five fields.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @param orderItemId Order item ID.
 * @param publixShelfviewUrl URL to Publix shelfview.
 * @param shopperOrderItemId Shopper order item ID.
 */
public class EventBatchPickingPublixShelfviewV1(
    public val batchId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val publixShelfviewUrl: String,
    public val publixShelfviewAction: PropPublixShelfviewAction,
) : BaseEvent() {
    public override val eventId: String
        get() = "fulfillment.batch_picking.publix_shelfview.v1"

    /**
     * Every field here is non-null, so the proto message always receives all five values. The
     * argument order differs from the constructor, which is harmless because the arguments are
     * named.
     */
    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingPublixShelfviewV1(
        batch_id=batchId,
        order_item_id=orderItemId,
        shopper_order_item_id=shopperOrderItemId,
        publix_shelfview_action=publixShelfviewAction.toProtoEnum(),
        publix_shelfview_url=publixShelfviewUrl
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingPublixShelfviewV1) return false

        if (batchId != other.batchId) return false
        if (orderItemId != other.orderItemId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (publixShelfviewUrl != other.publixShelfviewUrl) return false
        if (publixShelfviewAction != other.publixShelfviewAction) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderItemId.hashCode()
        result = 31 * result + shopperOrderItemId.hashCode()
        // The URL contributes through String.hashCode. Two events that differ only in URL text
        // will usually hash differently and always compare unequal.
        result = 31 * result + publixShelfviewUrl.hashCode()
        result = 31 * result + publixShelfviewAction.hashCode()
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingPublixShelfviewV1(" + 
        "batchId=" + batchId + ", " +
        "orderItemId=" + orderItemId + ", " +
        "shopperOrderItemId=" + shopperOrderItemId + ", " +
        "publixShelfviewUrl=" + publixShelfviewUrl + ", " +
        "publixShelfviewAction=" + publixShelfviewAction + 
        ")"
    }
}
