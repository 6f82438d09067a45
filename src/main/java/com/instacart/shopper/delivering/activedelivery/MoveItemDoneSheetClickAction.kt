/*
 * Click handler that sends a new MoveItemSheetButtonClicked event to the given consumer.
 */
package com.instacart.shopper.delivering.activedelivery

private class MoveItemDoneSheetClickAction(private val eventConsumer: (Event) -> Unit) : () -> Unit {
  override fun invoke() {
    eventConsumer(Event.MoveItemSheetButtonClicked())
  }
}
