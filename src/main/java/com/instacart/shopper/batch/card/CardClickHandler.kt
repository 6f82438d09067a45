/*
 * A no-argument callback that reports a card click as CardClicked.
 */
package com.instacart.shopper.batch.card

internal class CardClickHandler(
    private val events: (BatchCardEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(BatchCardEvent.CardClicked)
    }
}
