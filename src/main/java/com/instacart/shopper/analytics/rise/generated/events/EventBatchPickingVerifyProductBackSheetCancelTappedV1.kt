/*
 * Represents a tap on the back-sheet cancel control while verifying a product in batch picking. It
 * holds required batch, order delivery and warehouse location IDs, plus optional shopper order
 * item and item IDs. toProtobuf forwards the five fields by name to the generated Wire message,
 * and equals, hashCode and toString cover the same five.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductBackSheetCancelTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val warehouseLocationId: Long,
    public val shopperOrderItemId: Long?,
    public val itemId: Long?,
) : BaseEvent() {
    public override val eventId: String
        get() = "fulfillment.batch_picking_verify_product.back_sheet_cancel_tapped.v1"

    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductBackSheetCancelTappedV1(
        batch_id=batchId,
        order_delivery_id=orderDeliveryId,
        shopper_order_item_id=shopperOrderItemId,
        warehouse_location_id=warehouseLocationId,
        item_id=itemId
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingVerifyProductBackSheetCancelTappedV1) return false

        if (batchId != other.batchId) return false
        if (orderDeliveryId != other.orderDeliveryId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (warehouseLocationId != other.warehouseLocationId) return false
        if (itemId != other.itemId) return false

        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded in a fixed order that differs from the constructor, which is fine
        // because only consistency with equals matters. A null optional ID contributes 0: batchId
        // 1, orderDeliveryId 2 and a null shopperOrderItemId give 31*(31*1+2)+0 = 1023 after three
        // steps.
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
        result = 31 * result + warehouseLocationId.hashCode()
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingVerifyProductBackSheetCancelTappedV1(" + 
        "batchId=" + batchId + ", " +
        "orderDeliveryId=" + orderDeliveryId + ", " +
        "shopperOrderItemId=" + shopperOrderItemId + ", " +
        "warehouseLocationId=" + warehouseLocationId + ", " +
        "itemId=" + itemId + 
        ")"
    }
}
