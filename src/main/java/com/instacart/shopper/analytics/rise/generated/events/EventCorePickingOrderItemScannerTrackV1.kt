/*
 * Models one order-item scanner event from picking: ids, the flow name, the scanned barcode text
 * and its encoding, plus an action and an intent held as prop values. toProtobuf maps it to the
 * same-named generated protobuf message and turns the action and intent into proto enums through
 * toProtoEnum. The other values pass through as they are. equals, hashCode and toString cover the
 * same nine properties in declaration order.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCorePickingOrderItemScannerTrackV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val shopperOrderItemId: Long,
    public val orderItemId: Long,
    public val pickingFlowName: String,
    public val pickingScannerAction: PropPickingScannerAction,
    public val scannedBarcodeString: String,
    public val barcodeEncodingString: String,
    public val pickingScannerIntent: PropPickingScannerIntent,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.core_picking_order_item_scanner.track.v1"

  /**
   * Arguments are matched by order here, not by name. The two barcode strings, or the four Long
   * ids, could be swapped without a compile error.
   */
  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCorePickingOrderItemScannerTrackV1(
      batchId,
      orderDeliveryId,
      shopperOrderItemId,
      orderItemId,
      pickingFlowName,
      pickingScannerAction.toProtoEnum(),
      scannedBarcodeString,
      barcodeEncodingString,
      pickingScannerIntent.toProtoEnum(),
  )

  public override fun toString(): String =
      """EventCorePickingOrderItemScannerTrackV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, shopperOrderItemId=$shopperOrderItemId, orderItemId=$orderItemId, pickingFlowName=$pickingFlowName, pickingScannerAction=$pickingScannerAction, scannedBarcodeString=$scannedBarcodeString, barcodeEncodingString=$barcodeEncodingString, pickingScannerIntent=$pickingScannerIntent)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventCorePickingOrderItemScannerTrackV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    if (shopperOrderItemId != other.shopperOrderItemId) {
      return false
    }
    if (orderItemId != other.orderItemId) {
      return false
    }
    if (pickingFlowName != other.pickingFlowName) {
      return false
    }
    // Compares the prop values themselves, not their proto enums, so equality does not depend on
    // toProtoEnum.
    if (pickingScannerAction != other.pickingScannerAction) {
      return false
    }
    if (scannedBarcodeString != other.scannedBarcodeString) {
      return false
    }
    if (barcodeEncodingString != other.barcodeEncodingString) {
      return false
    }
    if (pickingScannerIntent != other.pickingScannerIntent) {
      return false
    }
    return true
  }

  /**
   * A change in any one of the nine properties alters the hash. Events that are equal under equals
   * above also get equal hashes, because both methods read the same properties.
   */
  public override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + pickingFlowName.hashCode()
    result = 31 * result + pickingScannerAction.hashCode()
    result = 31 * result + scannedBarcodeString.hashCode()
    result = 31 * result + barcodeEncodingString.hashCode()
    result = 31 * result + pickingScannerIntent.hashCode()
    return result
  }
}
