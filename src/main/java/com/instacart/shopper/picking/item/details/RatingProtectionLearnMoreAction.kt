/*
 * Adapts an ItemDetailsEvent handler into a no-argument click callback that reports a
 * rating-protection "learn more" tap.
 */
package com.instacart.shopper.picking.item.details

internal class RatingProtectionLearnMoreAction(
    private val onEvent: (ItemDetailsEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A new event object is built on every invocation, so each tap is delivered separately.
        onEvent(ItemDetailsEvent.RatingProtectionLearnMoreClick())
    }
}
