/*
 * Logs an attempted upload of a photo of returned items at the store for one batch, with batchId
 * as its only field. The Wire message, equality, hash and string forms are all built from that
 * value.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(val batchId: Long) : BaseEvent() {
  override val eventId: String get() =
      "fulfillment.returns_instore.returned_items_photo_upload_attempted.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(batchId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix = "EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(",
        separator = ", ", postfix = ")")
  }

  /**
   * This matches equals: hashing batchId alone keeps equal events in the same hash bucket.
   */
  override fun hashCode(): Int = batchId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
