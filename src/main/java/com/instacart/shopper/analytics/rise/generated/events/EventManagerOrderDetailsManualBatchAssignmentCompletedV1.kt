package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventManagerOrderDetailsManualBatchAssignmentCompletedV1(
  public val orderDeliveryId: Long,
  public val shopperId: Long,
  public val deviceAssignmentSucceeded: Boolean,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.manager_order_details.manual_batch_assignment_completed.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventManagerOrderDetailsManualBatchAssignmentCompletedV1) return false

    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperId != other.shopperId) return false
    if (deviceAssignmentSucceeded != other.deviceAssignmentSucceeded) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orderDeliveryId.hashCode()
    result = 31 * result + shopperId.hashCode()
    result = 31 * result + deviceAssignmentSucceeded.hashCode()
    return result
  }

  override fun toString(): String =
      "EventManagerOrderDetailsManualBatchAssignmentCompletedV1(orderDeliveryId=$orderDeliveryId, shopperId=$shopperId, deviceAssignmentSucceeded=$deviceAssignmentSucceeded)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventManagerOrderDetailsManualBatchAssignmentCompletedV1(
    order_delivery_id = orderDeliveryId,
    shopper_id = shopperId,
    device_assignment_succeeded = deviceAssignmentSucceeded,
  )
}
