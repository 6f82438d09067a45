package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventDynamicSelfieMessageReceivedV1(
  public val reportId: Long,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.dynamic_selfie.message_received.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDynamicSelfieMessageReceivedV1) return false

    if (reportId != other.reportId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = reportId.hashCode()
    return result
  }

  override fun toString(): String =
      "EventDynamicSelfieMessageReceivedV1(reportId=$reportId)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventDynamicSelfieMessageReceivedV1(
    report_id = reportId,
  )
}
