/*
 * Carries a duration value as an analytics event, together with batch, order delivery and
 * warehouse location ids and optional shopper order item and item ids. toProtobuf passes every
 * field to the Wire message by name, nulls included, so the argument order there need not follow
 * the constructor.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

data class EventBatchPickingVerifyProductFeatureDurationExceededV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val shopperOrderItemId: Long?,
  val warehouseLocationId: Long,
  val duration: Long,
  val itemId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_picking_verify_product.feature_duration_exceeded.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductFeatureDurationExceededV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    warehouse_location_id = warehouseLocationId,
    duration = duration,
    item_id = itemId,
    shopper_order_item_id = shopperOrderItemId,
  )
}
