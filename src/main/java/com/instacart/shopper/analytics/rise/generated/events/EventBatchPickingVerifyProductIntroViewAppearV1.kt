/*
 * Marks the verify-product intro view appearing as an analytics event with required batch, order
 * delivery and warehouse location ids and optional shopper order item and item ids. The caller
 * gets the Wire message from toProtobuf. hashCode and toString list shopperOrderItemId before
 * warehouseLocationId, but they cover the same five fields that equals uses.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductIntroViewAppearV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val warehouseLocationId: Long,
  val shopperOrderItemId: Long?,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product_intro.view_appear.v1"

  /**
   * Named arguments let the Wire message take its fields in its own order, and a null
   * shopperOrderItemId or itemId is passed on as it is.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductIntroViewAppearV1(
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

  override fun toString(): String =
    "EventBatchPickingVerifyProductIntroViewAppearV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, " +
      "shopperOrderItemId=$shopperOrderItemId, warehouseLocationId=$warehouseLocationId, itemId=$itemId)"
}
