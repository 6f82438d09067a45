/*
 * Models an attempted associate-info upload during an in-store return for one batch. batchId is
 * the only state, and it feeds the Wire message, equality, hashing and the text form.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsInstoreAssociateInfoUploadAttemptedV1(val batchId: Long) : BaseEvent() {
  override val eventId: String get() =
      "fulfillment.returns_instore.associate_info_upload_attempted.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsInstoreAssociateInfoUploadAttemptedV1(batchId)

  /**
   * For batchId 42 this yields "EventReturnsInstoreAssociateInfoUploadAttemptedV1(batchId=42)".
   */
  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix = "EventReturnsInstoreAssociateInfoUploadAttemptedV1(",
        separator = ", ", postfix = ")")
  }

  override fun hashCode(): Int = batchId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // The class is final, so the is-check accepts only this exact type, and a different event with
    // the same batchId is never equal.
    if (other !is EventReturnsInstoreAssociateInfoUploadAttemptedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
