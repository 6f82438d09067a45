/*
 * Analytics event with a batch ID, an order delivery ID and a bag label print code string, copied
 * into the same-named Wire protobuf message and compared by all three values.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsBarcodeDisplayedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val bagLabelPrintCode: String,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.barcode_displayed.v1"

  /**
   * Positional arguments must keep the protobuf constructor's order; the two Long IDs could swap
   * without a compile error.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsBarcodeDisplayedV1(
    batchId,
    orderDeliveryId,
    bagLabelPrintCode)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrintLabelsBarcodeDisplayedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    // Strings compare by content, not identity, so equal codes built separately still match.
    if (bagLabelPrintCode != other.bagLabelPrintCode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + bagLabelPrintCode.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrintLabelsBarcodeDisplayedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, bagLabelPrintCode=$bagLabelPrintCode)"
}
