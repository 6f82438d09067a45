/*
 * Adapts the view model's processInput into a plain function from event to Unit, casting the
 * stored receiver to the view model on each call.
 */
package com.instacart.shopper.checkout.bypass

internal class ProcessInputReference(
  private val receiver: Any
) : Function1<BypassCheckoutEvent, Unit> {
  override fun invoke(event: BypassCheckoutEvent) {
    return (this.receiver as BypassCheckoutVM).processInput(event)
  }
}
