/*
 * Captures a get-help click for a batch together with the chosen issue option, and converts both
 * to a Wire message for sending. equals and hashCode use the same two fields, so equal events
 * always hash alike.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsHelpGetHelpClickedV1(
  val batchId: Long,
  val returnBatchIssueOption: PropReturnBatchIssueOption,
) : BaseEvent() {
  override val eventId: String get() = "fulfillment.returns_help.get_help_clicked.v1"

  /**
   * The option goes through toProtoEnum first, because the message carries the proto enum rather
   * than PropReturnBatchIssueOption.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsHelpGetHelpClickedV1(batchId,
      returnBatchIssueOption.toProtoEnum())

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId",
        "returnBatchIssueOption=$returnBatchIssueOption")
    return subItems.joinToString(prefix = "EventReturnsHelpGetHelpClickedV1(", separator = ", ",
        postfix = ")")
  }

  /**
   * Example: batchId 2 gives 2 * 31 = 62, plus the option's hash.
   */
  override fun hashCode(): Int = batchId.hashCode() * 31 + returnBatchIssueOption.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsHelpGetHelpClickedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (returnBatchIssueOption != other.returnBatchIssueOption) {
      return false
    }
    return true
  }
}
