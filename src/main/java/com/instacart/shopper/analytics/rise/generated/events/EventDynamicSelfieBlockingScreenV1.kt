/*
 * Records an action on the dynamic selfie blocking screen for one report id. When building the
 * same-named generated protobuf message, it converts the screen action to its proto enum with
 * toProtoEnum.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventDynamicSelfieBlockingScreenV1(
    public val reportId: Long,
    public val screenAction: PropScreenAction,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.dynamic_selfie.blocking_screen.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventDynamicSelfieBlockingScreenV1(
      reportId,
      screenAction.toProtoEnum(),
  )

  public override fun toString(): String =
      """EventDynamicSelfieBlockingScreenV1(reportId=$reportId, screenAction=$screenAction)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventDynamicSelfieBlockingScreenV1) {
      return false
    }
    if (reportId != other.reportId) {
      return false
    }
    // Compares the PropScreenAction values, not their proto enums. Two events are equal only when
    // both the report id and the action match.
    if (screenAction != other.screenAction) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = reportId.hashCode()
    result = 31 * result + screenAction.hashCode()
    return result
  }
}
