/*
 * Sends a RatingProtectionLearnMoreClick event, with no item data, through the transformer's
 * events callback.
 */
package com.instacart.shopper.picking.recommended.replacements

internal class RatingProtectionLearnMoreAction(
    private val impl: RecommendedReplacementsTransformerImpl
) : () -> Unit {
    override fun invoke() {
        impl.events(RecommendedReplacementsEvent.RatingProtectionLearnMoreClick())
    }
}
