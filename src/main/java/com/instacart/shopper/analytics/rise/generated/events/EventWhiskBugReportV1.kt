/*
 * Models a feedback submission made through whisk as an analytics event and converts it to the
 * matching Wire protobuf message. toProtobuf passes each of the four fields straight through.
 * equals and hashCode both cover all four fields, including the list, so reports whose lists hold
 * equal ids in the same order are equal.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * The shopper has submitted feedback through whisk.
 */
class EventWhiskBugReportV1(
  val whiskReportId: String,
  val shopperId: Long,
  val shopperInput: String,
  val activeBatchIds: List<Long>,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.whisk.bug_report.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventWhiskBugReportV1(
    whisk_report_id = whiskReportId,
    active_batch_ids = activeBatchIds,
    shopper_id = shopperId,
    shopper_input = shopperInput,
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventWhiskBugReportV1) return false

    if (whiskReportId != other.whiskReportId) return false
    if (activeBatchIds != other.activeBatchIds) return false
    if (shopperId != other.shopperId) return false
    if (shopperInput != other.shopperInput) return false

    return true
  }

  override fun hashCode(): Int {
    var result = whiskReportId.hashCode()
    // List hashing depends on order, so [1, 2] gives 994 and [2, 1] gives 1024, consistent with
    // the order-sensitive list comparison in equals.
    result = 31 * result + activeBatchIds.hashCode()
    result = 31 * result + shopperId.hashCode()
    result = 31 * result + shopperInput.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventWhiskBugReportV1(" +
    "whiskReportId=$whiskReportId, " +
    "activeBatchIds=$activeBatchIds, " +
    "shopperId=$shopperId, " +
    "shopperInput=$shopperInput" +
    ")"
  }
}
