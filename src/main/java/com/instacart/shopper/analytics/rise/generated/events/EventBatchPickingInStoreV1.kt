/*
 * Models one in-store batch picking analytics event as an immutable value object. It carries the
 * batch and order delivery IDs, optional item, warehouse and location IDs, an action string and
 * optional nested properties. toProtobuf maps these fields onto the generated Wire message of the
 * same simple name. equals, hashCode and toString give it value semantics over all eight
 * constructor fields, so all four members must change together when a field is added.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingInStoreV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long?,
    public val shopperOrderItemId: Long?,
    public val warehouseId: Long?,
    public val warehouseLocationId: Long?,
    public val inStoreAction: String,
    public val inStoreProperties: PropInStoreProperties?,
) : BaseEvent() {
    /**
     * Returns the same fixed identifier for every instance, so it names the kind of event rather
     * than any single event.
     */
    public override val eventId: String
        get() = "fulfillment.batch_picking.in_store.v1"

    /**
     * Arguments are named, so their order need not match the constructor. Nested properties are
     * converted with their own toProtobuf, and a null property stays null.
     */
    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingInStoreV1(
        batch_id=batchId,
        order_delivery_id=orderDeliveryId,
        in_store_properties=inStoreProperties?.toProtobuf(),
        in_store_action=inStoreAction,
        order_item_id=orderItemId,
        shopper_order_item_id=shopperOrderItemId,
        warehouse_id=warehouseId,
        warehouse_location_id=warehouseLocationId
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingInStoreV1) return false

        if (batchId != other.batchId) return false
        if (orderDeliveryId != other.orderDeliveryId) return false
        if (orderItemId != other.orderItemId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (warehouseId != other.warehouseId) return false
        if (warehouseLocationId != other.warehouseLocationId) return false
        if (inStoreAction != other.inStoreAction) return false
        if (inStoreProperties != other.inStoreProperties) return false

        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded in constructor order with multiplier 31. Each null contributes 0 but
        // still shifts the running value: batchId 1 and orderDeliveryId 2 give 31*1+2 = 33 after
        // the second step, and a null orderItemId then gives 31*33+0 = 1023.
        var result = batchId.hashCode()
        result = 31 * result + orderDeliveryId.hashCode()
        result = 31 * result + (orderItemId?.hashCode() ?: 0)
        result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
        result = 31 * result + (warehouseId?.hashCode() ?: 0)
        result = 31 * result + (warehouseLocationId?.hashCode() ?: 0)
        result = 31 * result + inStoreAction.hashCode()
        result = 31 * result + (inStoreProperties?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingInStoreV1(" +          "batchId=" + batchId + ", " +
    "orderDeliveryId=" + orderDeliveryId + ", " +
    "orderItemId=" + orderItemId + ", " +
    "shopperOrderItemId=" + shopperOrderItemId + ", " +
    "warehouseId=" + warehouseId + ", " +
    "warehouseLocationId=" + warehouseLocationId + ", " +
    "inStoreAction=" + inStoreAction + ", " +
    "inStoreProperties=" + inStoreProperties + "" +        ")"
    }
}
