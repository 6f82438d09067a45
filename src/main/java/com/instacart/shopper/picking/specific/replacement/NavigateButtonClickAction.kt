/*
 * Handles a navigate-button click by passing its stored click event to the transformer's events
 * callback.
 */
package com.instacart.shopper.picking.specific.replacement

internal class NavigateButtonClickAction(
  private val impl: SpecificReplacementTransformerImpl,
  private val clickEvent: SpecificReplacementEvent.NavigateButtonClick
) : () -> Unit {
  override fun invoke() {
    impl.events(clickEvent)
  }
}
