/*
 * Handles a continue-button click by passing its stored click event to the transformer's events
 * callback.
 */
package com.instacart.shopper.picking.specific.replacement

internal class ContinueButtonClickAction(
  private val impl: SpecificReplacementTransformerImpl,
  private val clickEvent: SpecificReplacementEvent.ContinueButtonClick
) : () -> Unit {
  override fun invoke() {
    impl.events(clickEvent)
  }
}
