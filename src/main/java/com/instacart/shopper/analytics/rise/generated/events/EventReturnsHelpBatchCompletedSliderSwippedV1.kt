/*
 * Records a swipe of the batch-completed slider in returns help for one batch as an analytics
 * event, keyed only by batchId. equals, hashCode and toString all read that single field, so two
 * instances with the same batchId are interchangeable.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventReturnsHelpBatchCompletedSliderSwippedV1(val batchId: Long) : BaseEvent() {
  override val eventId: String get() = "fulfillment.returns_help.batch_completed_slider_swipped.v1"

  /**
   * Wraps batchId in the Wire message of the same name from the protos package.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventReturnsHelpBatchCompletedSliderSwippedV1(batchId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId")
    return subItems.joinToString(prefix = "EventReturnsHelpBatchCompletedSliderSwippedV1(",
        separator = ", ", postfix = ")")
  }

  override fun hashCode(): Int = batchId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventReturnsHelpBatchCompletedSliderSwippedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    return true
  }
}
