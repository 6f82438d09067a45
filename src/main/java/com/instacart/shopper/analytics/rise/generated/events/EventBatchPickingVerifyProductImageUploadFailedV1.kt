/*
 * Logs a failed image upload during product verification as an analytics event keyed by batch,
 * order delivery and warehouse location, with optional shopper order item and item ids. toProtobuf
 * maps the fields by name to the Wire message. hashCode and toString are written out over the same
 * five fields that the data class equals compares.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductImageUploadFailedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val warehouseLocationId: Long,
  val shopperOrderItemId: Long?,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product.image_upload_failed.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductImageUploadFailedV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    warehouse_location_id = warehouseLocationId,
    item_id = itemId,
    shopper_order_item_id = shopperOrderItemId,
  )

  // Hash and string use the field order, with shopperOrderItemId before warehouseLocationId.
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = result * 31 + orderDeliveryId.hashCode()
    result = result * 31 + (shopperOrderItemId?.hashCode() ?: 0)
    result = result * 31 + warehouseLocationId.hashCode()
    // A null itemId adds 0, the same as an itemId of 0L, so those two events hash alike even
    // though equals tells them apart.
    result = result * 31 + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "EventBatchPickingVerifyProductImageUploadFailedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, " +
      "shopperOrderItemId=$shopperOrderItemId, warehouseLocationId=$warehouseLocationId, itemId=$itemId)"
}
