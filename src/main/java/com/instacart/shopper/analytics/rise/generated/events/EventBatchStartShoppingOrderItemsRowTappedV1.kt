/*
 * Describes the analytics event for tapping an order-items row while starting to shop a batch.
 * toProtobuf hands the batch and order delivery ids to the matching Wire message in that order,
 * and equals and hashCode compare by those two ids.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchStartShoppingOrderItemsRowTappedV1(
  @JvmField public val batchId: Long,
  @JvmField public val orderDeliveryId: Long,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.batch_start_shopping.order_items_row_tapped.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchStartShoppingOrderItemsRowTappedV1(
    batchId,
    orderDeliveryId,
    )

  public override fun toString(): String = "EventBatchStartShoppingOrderItemsRowTappedV1(batchId=${batchId}, orderDeliveryId=${orderDeliveryId})"

  public override fun equals(other: Any?): Boolean = other is EventBatchStartShoppingOrderItemsRowTappedV1 &&
      batchId == other.batchId &&
      orderDeliveryId == other.orderDeliveryId

  /**
   * Example: batchId 1 and orderDeliveryId 2 hash to 1 * 31 + 2 = 33.
   */
  public override fun hashCode(): Int = batchId.hashCode().times(31).plus(orderDeliveryId.hashCode())
}
