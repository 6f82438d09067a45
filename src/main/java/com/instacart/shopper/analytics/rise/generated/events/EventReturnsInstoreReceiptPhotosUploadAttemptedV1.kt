/*
 * Represents one attempted upload of in-store receipt photos for a batch. Only batchId is held:
 * toProtobuf copies it into the Wire message, and equals and hashCode compare and hash it alone.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsInstoreReceiptPhotosUploadAttemptedV1(val batchId: Long) : BaseEvent() {
  override val eventId: String get() =
      "fulfillment.returns_instore.receipt_photos_upload_attempted.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsInstoreReceiptPhotosUploadAttemptedV1(batchId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix = "EventReturnsInstoreReceiptPhotosUploadAttemptedV1(",
        separator = ", ", postfix = ")")
  }

  override fun hashCode(): Int = batchId.hashCode()

  /**
   * Reference identity is checked first as a shortcut before the type and field comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsInstoreReceiptPhotosUploadAttemptedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
