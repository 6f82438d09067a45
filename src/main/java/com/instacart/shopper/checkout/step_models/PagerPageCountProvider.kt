/*
 * Reports the pager's page count as the number of tracking cards.
 */
package com.instacart.shopper.checkout.step_models

internal class PagerPageCountProvider(
    private val spec: TrackingCardContainerSpec
) : () -> Int {
    override fun invoke(): Int = spec.cardData.cards.size
}
