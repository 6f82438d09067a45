/*
 * A click callback that sends a new CantScanCode event to the consumer each time it runs.
 */
package com.instacart.shopper.checkout.shop2bag

internal class CantScanCodeClick(private val eventConsumer: (Shop2BagEvent) -> Unit) : () -> Unit {
  override fun invoke() {
    eventConsumer.invoke(Shop2BagEvent.CantScanCode())
  }
}
