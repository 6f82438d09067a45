/*
 * Adapts an event consumer into a click callback emitting NextClicked.
 */
package com.instacart.shopper.find.area

internal class NextClickAction(private val eventConsumer: (FindAreaEvent) -> Unit) : () -> Unit {
  override fun invoke() {
    eventConsumer(FindAreaEvent.NextClicked())
  }
}
