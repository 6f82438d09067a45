package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventDynamicSelfieRecoveryV1(
  public val recoveryAction: PropRecoveryAction,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.dynamic_selfie.recovery.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDynamicSelfieRecoveryV1) return false

    if (recoveryAction != other.recoveryAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = recoveryAction.hashCode()
    return result
  }

  override fun toString(): String =
      "EventDynamicSelfieRecoveryV1(recoveryAction=$recoveryAction)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventDynamicSelfieRecoveryV1(
    recovery_action = recoveryAction.toProtoEnum(),
  )
}
