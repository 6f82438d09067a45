/*
 * Turns a learn-more tap into a no-argument function that emits RatingProtectionLearnMoreClick
 * through the transformer's events callback.
 */
package com.instacart.shopper.picking.refund.order.item

internal class RatingProtectionLearnMoreClickHandler(
    private val impl: RefundOrderItemTransformerImpl
) : () -> Unit {
    override fun invoke() {
        impl.events(RefundOrderItemEvent.RatingProtectionLearnMoreClick)
    }
}
