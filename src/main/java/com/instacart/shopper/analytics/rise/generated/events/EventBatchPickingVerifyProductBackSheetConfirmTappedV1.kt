/*
 * Packs a confirm tap on the verify-product back sheet into an analytics event carrying batch,
 * order delivery and warehouse location ids, plus optional shopper order item and item ids.
 * Callers read eventId and call toProtobuf to get the matching Wire message. The data class equals
 * compares the same five fields that the hand-written hashCode and toString use.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductBackSheetConfirmTappedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val warehouseLocationId: Long,
  val shopperOrderItemId: Long?,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product.back_sheet_confirm_tapped.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductBackSheetConfirmTappedV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    warehouse_location_id = warehouseLocationId,
    item_id = itemId,
    shopper_order_item_id = shopperOrderItemId,
  )

  // Hash and string use the field order, with shopperOrderItemId before warehouseLocationId.
  override fun hashCode(): Int {
    // Example: ids 1, 2, null, 3, null give 1, then 33, then 1023, then 31716, then 983196; a null
    // id adds 0, and Int overflow wraps silently.
    var result = batchId.hashCode()
    result = result * 31 + orderDeliveryId.hashCode()
    result = result * 31 + (shopperOrderItemId?.hashCode() ?: 0)
    result = result * 31 + warehouseLocationId.hashCode()
    result = result * 31 + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "EventBatchPickingVerifyProductBackSheetConfirmTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, " +
      "shopperOrderItemId=$shopperOrderItemId, warehouseLocationId=$warehouseLocationId, itemId=$itemId)"
}
