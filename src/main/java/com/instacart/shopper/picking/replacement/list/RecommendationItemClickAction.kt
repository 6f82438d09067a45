/*
 * Click callback for one recommendation: each call sends an ItemClick event carrying that
 * replacement's item to the consumer.
 */
package com.instacart.shopper.picking.replacement.list

internal class RecommendationItemClickAction(
    private val eventConsumer: (ReplacementListEvent) -> Unit,
    private val replacement: RecommendationReplacementItem,
) : Function0<Unit> {
    override fun invoke() {
        eventConsumer(ReplacementListEvent.ItemClick(replacement.item))
    }
}
