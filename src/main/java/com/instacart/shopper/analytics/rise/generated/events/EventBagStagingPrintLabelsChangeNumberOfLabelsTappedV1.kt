/*
 * Analytics event with a batch ID, an order delivery ID and a bagLabels string, which it copies
 * into the same-named Wire protobuf message and uses for equality and hashing.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val bagLabels: String,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.change_number_of_labels_tapped.v1"

  /**
   * A new protobuf message is built on each call from the current field values; arguments are
   * positional and must keep the constructor's order.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(
    batchId,
    orderDeliveryId,
    bagLabels)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (bagLabels != other.bagLabels) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    // String hashes depend on content, so equal bagLabels values always add the same term.
    result = 31 * result + bagLabels.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, bagLabels=$bagLabels)"
}
