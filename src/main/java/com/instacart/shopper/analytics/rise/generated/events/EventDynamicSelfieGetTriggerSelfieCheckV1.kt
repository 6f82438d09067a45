package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventDynamicSelfieGetTriggerSelfieCheckV1(
  public val reportId: Long,
  public val getTriggerSelfieAction: PropGetTriggerSelfieAction,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.dynamic_selfie.get_trigger_selfie_check.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDynamicSelfieGetTriggerSelfieCheckV1) return false

    if (reportId != other.reportId) return false
    if (getTriggerSelfieAction != other.getTriggerSelfieAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = reportId.hashCode()
    result = 31 * result + getTriggerSelfieAction.hashCode()
    return result
  }

  override fun toString(): String =
      "EventDynamicSelfieGetTriggerSelfieCheckV1(reportId=$reportId, getTriggerSelfieAction=$getTriggerSelfieAction)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventDynamicSelfieGetTriggerSelfieCheckV1(
    report_id = reportId,
    get_trigger_selfie_action = getTriggerSelfieAction.toProtoEnum(),
  )
}
