/*
 * Carries one multi-scan picking event as read-only properties and builds the same-named generated
 * protobuf message from them under a fixed event id. toProtobuf copies the fields out by position
 * and passes the two lists of prop objects through BaseMessage.protoRepeatedFromArrayIBaseProp.
 * equals and hashCode read all nine properties, so two events with equal values compare and hash
 * alike.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.squareup.wire.Message

public class EventCorePickingMultiScanTrackV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val shopperOrderItemId: Long,
    public val orderItemId: Long,
    public val pickingFlowName: String,
    public val multiScanAction: String,
    public val multiScanPackages: ArrayList<PropMultiScanPackage>,
    public val numberOfPackages: Long,
    public val pickingValidationIssues: ArrayList<PropPickingValidationIssue>,
) : BaseEvent() {
  /**
   * This is a getter, not a stored field, and each read returns this same literal.
   */
  public override val eventId: String
    get() = "fulfillment.core_picking_multi_scan.track.v1"

  /**
   * The arguments are positional, so their order must match the proto constructor. The four Long
   * ids in a row would still compile if two were swapped, and the values would land in the wrong
   * fields.
   */
  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCorePickingMultiScanTrackV1(
      batchId,
      orderDeliveryId,
      shopperOrderItemId,
      orderItemId,
      pickingFlowName,
      multiScanAction,
      BaseMessage.protoRepeatedFromArrayIBaseProp(multiScanPackages),
      numberOfPackages,
      BaseMessage.protoRepeatedFromArrayIBaseProp(pickingValidationIssues),
  )

  public override fun toString(): String =
      """EventCorePickingMultiScanTrackV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, shopperOrderItemId=$shopperOrderItemId, orderItemId=$orderItemId, pickingFlowName=$pickingFlowName, multiScanAction=$multiScanAction, multiScanPackages=$multiScanPackages, numberOfPackages=$numberOfPackages, pickingValidationIssues=$pickingValidationIssues)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventCorePickingMultiScanTrackV1) {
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
    if (multiScanAction != other.multiScanAction) {
      return false
    }
    // ArrayList equality goes element by element and is order-sensitive, so the same packages in a
    // different order make the two events unequal.
    if (multiScanPackages != other.multiScanPackages) {
      return false
    }
    if (numberOfPackages != other.numberOfPackages) {
      return false
    }
    if (pickingValidationIssues != other.pickingValidationIssues) {
      return false
    }
    return true
  }

  /**
   * Folds each property in with result = 31 * result + h, in declaration order. The list terms
   * hash their current elements, so the result follows any later change to those ArrayLists.
   */
  public override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + pickingFlowName.hashCode()
    result = 31 * result + multiScanAction.hashCode()
    result = 31 * result + multiScanPackages.hashCode()
    result = 31 * result + numberOfPackages.hashCode()
    result = 31 * result + pickingValidationIssues.hashCode()
    return result
  }
}
