/*
 * Sends a new RatingProtectionLearnMoreClick event through the transformer's events callback each
 * time it is invoked.
 */
package com.instacart.shopper.picking.specific.replacement

internal class RatingProtectionLearnMoreAction(
  private val impl: SpecificReplacementTransformerImpl
) : () -> Unit {
  override fun invoke() {
    impl.events(SpecificReplacementEvent.RatingProtectionLearnMoreClick())
  }
}
