package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

/**
 * sortedByDescending is stable, so the other cards keep their relative order.
 */
internal class MoveCardOnTopCollapseAction(private val carouselView: CardsCarouselView, private val sortKey: String) : () -> Unit {
    override fun invoke() {
        val list = carouselView.data
        // The card with the given id goes first.
        carouselView.setData(list.sortedByDescending { it.itemId == sortKey })
    }
}
