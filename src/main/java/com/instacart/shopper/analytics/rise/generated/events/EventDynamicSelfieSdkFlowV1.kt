package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventDynamicSelfieSdkFlowV1(
  public val reportId: Long,
  public val referenceId: String,
  public val selfieAction: PropSelfieAction,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.dynamic_selfie.sdk_flow.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDynamicSelfieSdkFlowV1) return false

    if (reportId != other.reportId) return false
    if (referenceId != other.referenceId) return false
    if (selfieAction != other.selfieAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = reportId.hashCode()
    result = 31 * result + referenceId.hashCode()
    result = 31 * result + selfieAction.hashCode()
    return result
  }

  override fun toString(): String =
      "EventDynamicSelfieSdkFlowV1(reportId=$reportId, referenceId=$referenceId, selfieAction=$selfieAction)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventDynamicSelfieSdkFlowV1(
    report_id = reportId,
    reference_id = referenceId,
    selfie_action = selfieAction.toProtoEnum(),
  )
}
