/*
 * Records a back tap on the verify-product screen as an analytics event in which only itemId may
 * be null. toProtobuf copies each field into the Wire message field of the same name. eventId is
 * declared in the body, so it stays out of the data class equals and hashCode.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductBackTappedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val shopperOrderItemId: Long,
  val warehouseLocationId: Long,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product.back_tapped.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductBackTappedV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    shopper_order_item_id = shopperOrderItemId,
    warehouse_location_id = warehouseLocationId,
    item_id = itemId,
  )
}
