/*
 * Callback that, each time it runs, sends a newly built RatingProtectionLearnMoreClick event to
 * the given consumer.
 */
package com.instacart.shopper.picking.replacement.list

internal class RatingProtectionLearnMoreAction(
    private val eventConsumer: (ReplacementListEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        eventConsumer(ReplacementListEvent.RatingProtectionLearnMoreClick())
    }
}
