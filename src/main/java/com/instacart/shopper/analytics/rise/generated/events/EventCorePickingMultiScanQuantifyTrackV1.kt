/*
 * Records one step of the multi-scan quantify flow while picking an item. It holds the batch,
 * order delivery and item ids, the flow name, the action taken, the typed and autofilled weights,
 * the validation issues and whether the call-to-action was enabled. toProtobuf builds the matching
 * Wire message, converting the action to its proto enum and the issue list through BaseMessage.
 * equals and hashCode span all ten fields.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.squareup.wire.Message

public class EventCorePickingMultiScanQuantifyTrackV1(
  @JvmField public val batchId: Long,
  @JvmField public val orderDeliveryId: Long,
  @JvmField public val shopperOrderItemId: Long,
  @JvmField public val orderItemId: Long,
  @JvmField public val pickingFlowName: String,
  @JvmField public val multiScanQuantifyAction: PropMultiScanQuantifyAction,
  @JvmField public val weightInput: Double,
  @JvmField public val autofilledWeight: Double,
  @JvmField public val pickingValidationIssues: ArrayList<IBaseProp>,
  @JvmField public val isCtaEnabled: Boolean,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.core_picking_multi_scan_quantify.track.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCorePickingMultiScanQuantifyTrackV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    orderItemId,
    pickingFlowName,
    multiScanQuantifyAction.toProtoEnum(),
    weightInput,
    autofilledWeight,
    isCtaEnabled,
    BaseMessage.protoRepeatedFromArrayIBaseProp(pickingValidationIssues),
    )

  public override fun toString(): String = "EventCorePickingMultiScanQuantifyTrackV1(batchId=${batchId}, orderDeliveryId=${orderDeliveryId}, shopperOrderItemId=${shopperOrderItemId}, orderItemId=${orderItemId}, pickingFlowName=${pickingFlowName}, multiScanQuantifyAction=${multiScanQuantifyAction}, weightInput=${weightInput}, autofilledWeight=${autofilledWeight}, pickingValidationIssues=${pickingValidationIssues}, isCtaEnabled=${isCtaEnabled})"

  public override fun equals(other: Any?): Boolean = other is EventCorePickingMultiScanQuantifyTrackV1 &&
      batchId == other.batchId &&
      orderDeliveryId == other.orderDeliveryId &&
      shopperOrderItemId == other.shopperOrderItemId &&
      orderItemId == other.orderItemId &&
      pickingFlowName == other.pickingFlowName &&
      multiScanQuantifyAction == other.multiScanQuantifyAction &&
      weightInput.compareTo(other.weightInput) == 0 &&
      autofilledWeight.compareTo(other.autofilledWeight) == 0 &&
      pickingValidationIssues == other.pickingValidationIssues &&
      isCtaEnabled == other.isCtaEnabled

  public override fun hashCode(): Int = batchId.hashCode().times(31).plus(orderDeliveryId.hashCode()).times(31).plus(shopperOrderItemId.hashCode()).times(31).plus(orderItemId.hashCode()).times(31).plus(pickingFlowName.hashCode()).times(31).plus(multiScanQuantifyAction.hashCode()).times(31).plus(weightInput.hashCode()).times(31).plus(autofilledWeight.hashCode()).times(31).plus(pickingValidationIssues.hashCode()).times(31).plus(isCtaEnabled.hashCode())
}
