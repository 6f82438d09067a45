/*
 * Shows the comments in a MetricsCommentsCarouselSpec as a horizontal row that snaps to each card.
 * The cards are slightly narrower than the row, so the next card stays partly visible.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline

@Composable
fun MetricsCommentsCarousel(
    spec: MetricsCommentsCarouselSpec,
    modifier: Modifier = Modifier,
) {
    // The same list state drives both the row and the snap fling, so snapping works from the row's
    // real scroll position.
    val state = rememberLazyListState()

    val contentPadding = PaddingValues(horizontal = Keyline).let {
        return@let it
    }

    val arrangement = Arrangement.spacedBy(12.dp).let {
        return@let it
    }

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = arrangement,
        flingBehavior = flingBehavior,
    ) {
        // Here spec is each MetricsCommentSpec, which shadows the carousel spec. Each card takes
        // 90% of the row width, so a 360 dp row gives 324 dp cards.
        items(spec.comments) { spec ->
            MetricsComment(
                spec = spec,
                modifier = Modifier.fillParentMaxWidth(0.9f)
            )
        }
    }
}
