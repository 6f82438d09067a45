/*
 * Analytics event whose fields and structure match the change-number-of-labels event, differing
 * only in event ID and protobuf message type; equality and hashing cover all three fields.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsNextTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val bagLabels: String,
) : BaseEvent() {
  /**
   * A getter with a constant string, so every instance reports the same event ID whatever its
   * field values.
   */
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.next_tapped.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsNextTappedV1(
    batchId,
    orderDeliveryId,
    bagLabels)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrintLabelsNextTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (bagLabels != other.bagLabels) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    // Order of combining matters: (batchId=1, orderDeliveryId=2) gives 33 but (2, 1) gives 63
    // before the bagLabels term.
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + bagLabels.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrintLabelsNextTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, bagLabels=$bagLabels)"
}
