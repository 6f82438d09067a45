/*
 * Analytics event with the same three fields as the displayed-barcode event but its own event ID
 * and protobuf message type, so instances of the two classes are never equal to each other.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrintLabelsBarcodeFailedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val bagLabelPrintCode: String,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_print_labels.barcode_failed.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrintLabelsBarcodeFailedV1(
    batchId,
    orderDeliveryId,
    bagLabelPrintCode)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The type check runs before any field is read, so an object of another event class with
    // identical field values still returns false.
    if (other !is EventBagStagingPrintLabelsBarcodeFailedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (bagLabelPrintCode != other.bagLabelPrintCode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    // Hashes can match the displayed-barcode event for the same values; equals then tells the two
    // apart by type.
    result = 31 * result + bagLabelPrintCode.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrintLabelsBarcodeFailedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, bagLabelPrintCode=$bagLabelPrintCode)"
}
