/*
 * Analytics event with a batch ID and an order delivery ID, exposed through a constant event ID
 * and the same-named Wire protobuf message.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsViewAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.view_appear.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsViewAppearV1(
    batchId,
    orderDeliveryId)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrintLabelsViewAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    return true
  }

  /**
   * Uses the same fields as equals, so equal events always hash alike.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    return result
  }

  /**
   * Lists both IDs in declaration order; batchId=7 and orderDeliveryId=9 give
   * EventBagStagingPrintLabelsViewAppearV1(batchId=7, orderDeliveryId=9).
   */
  override fun toString(): String =
    "EventBagStagingPrintLabelsViewAppearV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"
}
