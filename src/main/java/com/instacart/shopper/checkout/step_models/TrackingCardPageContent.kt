/*
 * Draws one pager page: its card, then an indicator showing the card count and the current page.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator

internal class TrackingCardPageContent(
    private val spec: TrackingCardContainerSpec,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int): Unit {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // page must be a valid index into cards; PagerPageCountProvider takes the pager's
            // count from the size of this same list.
            BuildCard(spec.cardData.cards[page], spec)
            // Uses pagerState.currentPage rather than page, so the indicator follows the visible
            // page.
            HorizontalIndicator(
                spec.cardData.cards.size,
                pagerState.currentPage
            )
        }
    }
}
