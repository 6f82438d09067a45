/*
 * Immutable StructuredEvent carrying an InStoreAction plus ids, four of them nullable. Equals and
 * copy stay generated from the seven constructor properties. HashCode and toString are written by
 * hand, and both account for a shopperOrderItemId slot that is not a property.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchPickingInStore(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long?,
    val warehouseId: Long?,
    val warehouseLocationId: Long?,
    val inStoreAction: InStoreAction,
    val inStoreProperties: StructuredInStoreProperties?,
) : StructuredEvent {

    /**
     * A 31-multiplier fold over the same seven properties that equals compares, so equal events
     * hash equally; a null adds 0.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = result * 31 + orderDeliveryId.hashCode()
        result = result * 31 + (orderItemId?.hashCode() ?: 0)
        // shopperOrderItemId is always null and contributes 0
        result = result * 31
        result = result * 31 + (warehouseId?.hashCode() ?: 0)
        result = result * 31 + (warehouseLocationId?.hashCode() ?: 0)
        result = result * 31 + inStoreAction.hashCode()
        result = result * 31 + (inStoreProperties?.hashCode() ?: 0)
        return result
    }

    /**
     * Nullable fields print as null through string concatenation.
     */
    override fun toString(): String =
        "StructuredEventBatchPickingInStore(batchId=" + batchId + ", orderDeliveryId=" + orderDeliveryId +
            ", orderItemId=" + orderItemId + ", shopperOrderItemId=null, warehouseId=" + warehouseId +
            ", warehouseLocationId=" + warehouseLocationId + ", inStoreAction=" + inStoreAction +
            ", inStoreProperties=" + inStoreProperties + ")"
}
