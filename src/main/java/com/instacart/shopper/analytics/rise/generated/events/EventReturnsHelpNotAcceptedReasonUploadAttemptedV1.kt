/*
 * Describes one attempted upload of a not-accepted reason for a batch, identified by batchId
 * alone. toProtobuf hands that id to the matching Wire message, and equals, hashCode and toString
 * each depend only on it.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(val batchId: Long) : BaseEvent() {
  override val eventId: String get() =
      "fulfillment.returns_help.not_accepted_reason_upload_attempted.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(batchId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix =
        "EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(", separator = ", ",
        postfix = ")")
  }

  /**
   * Long.hashCode folds the high 32 bits into the low ones, so batchId 7 hashes to 7.
   */
  override fun hashCode(): Int = batchId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsHelpNotAcceptedReasonUploadAttemptedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
