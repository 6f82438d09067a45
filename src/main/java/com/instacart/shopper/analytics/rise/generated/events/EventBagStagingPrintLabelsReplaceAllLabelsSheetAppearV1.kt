/*
 * Analytics event with a batch ID and an order delivery ID, copied into the same-named Wire
 * protobuf message, with equality and hashing over both IDs.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.replace_all_labels_sheet_appear.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(
    batchId,
    orderDeliveryId)

  /**
   * The identity check returns early for the same instance; otherwise the type must match exactly
   * and both IDs must be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"
}
