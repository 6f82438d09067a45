/*
 * Zero-argument callback that sends a newly built Shop2BagEvent.Next to the given event consumer
 * on each call.
 */
package com.instacart.shopper.checkout.shop2bag

internal class NextEventAction(val eventConsumer: (Shop2BagEvent) -> Unit) : () -> Unit {
  override fun invoke() {
    eventConsumer(Shop2BagEvent.Next())
  }
}
