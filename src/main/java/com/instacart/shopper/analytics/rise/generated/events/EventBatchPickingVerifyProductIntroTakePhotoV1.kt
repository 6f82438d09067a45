/*
 * Captures the take-photo action on the verify-product intro as an analytics event with required
 * batch, order delivery and warehouse location ids and optional shopper order item and item ids.
 * toProtobuf builds the Wire message from these fields by name. Equal events always produce equal
 * hashes, because hashCode reads exactly the fields that equals compares.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductIntroTakePhotoV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val warehouseLocationId: Long,
  val shopperOrderItemId: Long?,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product_intro.take_photo.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductIntroTakePhotoV1(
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
    result = result * 31 + (itemId?.hashCode() ?: 0)
    return result
  }

  /**
   * Only constructor properties appear in the text, so eventId is left out, and a missing optional
   * id prints as null, e.g. shopperOrderItemId=null.
   */
  override fun toString(): String =
    "EventBatchPickingVerifyProductIntroTakePhotoV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, " +
      "shopperOrderItemId=$shopperOrderItemId, warehouseLocationId=$warehouseLocationId, itemId=$itemId)"
}
