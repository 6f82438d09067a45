/*
 * On each call, sends a new ReviewMoveItem event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class MoveItemSheetReviewMoveItemAction(private val eventConsumer: (Event) -> Unit) : () -> Unit {
  override fun invoke() {
    eventConsumer(Event.ReviewMoveItem())
  }
}
