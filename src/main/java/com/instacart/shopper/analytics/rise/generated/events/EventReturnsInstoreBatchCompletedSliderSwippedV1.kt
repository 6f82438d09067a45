/*
 * Marks a swipe of the in-store batch-completed slider for a batch. The single batchId field
 * drives every member, including conversion to the Wire message of the same name.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsInstoreBatchCompletedSliderSwippedV1(val batchId: Long) : BaseEvent() {
  /**
   * The getter returns a fixed string on each read, so every instance reports the same eventId
   * whatever its batchId.
   */
  override val eventId: String get() =
      "fulfillment.returns_instore.batch_completed_slider_swipped.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsInstoreBatchCompletedSliderSwippedV1(batchId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix =
        "EventReturnsInstoreBatchCompletedSliderSwippedV1(", separator = ", ",
        postfix = ")")
  }

  override fun hashCode(): Int = batchId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsInstoreBatchCompletedSliderSwippedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
