/*
 * Draws banner specs either as one padded banner or as a horizontal row that snaps items to its
 * centre, then scrolls that row to the first element that has a scroll key. The row's list state,
 * snap provider and fling behaviour are built from the same list state, so the scroll effect moves
 * the same list that snapping settles. Item widths and the scroll offset both use the same 0.8
 * share of screen width.
 */
package com.instacart.shopper.lfw.banner.ui

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import kotlin.math.roundToInt

@Composable
internal fun BannerCarouselInternal(
    spec: BannerCarouselSpec,
    modifier: Modifier = Modifier
) {
    // A single element is drawn with no row and no snapping; an empty list goes to the row branch,
    // which then draws nothing.
    if (spec.elements.size == 1) {
        Content(
            spec.elements.single(),
            modifier = modifier.padding(horizontal = Keyline)
        )
    } else {
        val state = rememberLazyListState()
        val provider = remember { SnapLayoutInfoProvider(state, SnapPosition.Center) }
        val behavior = rememberSnapFlingBehavior(provider)
        val contentPadding = PaddingValues(horizontal = Keyline)
        val inspection = LocalInspectionMode.current
        val density = LocalDensity.current
        val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }

        LazyRow(
            modifier = modifier.fillMaxWidth(),
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = behavior,
            content = {
                spec.elements.forEach {
                    item {
                        // Each item is capped at 80% of the screen width, which leaves screen room
                        // beside it for neighbouring banners.
                        val maxWidth = with(LocalConfiguration.current) {
                            (screenWidthDp * 0.8f).dp
                        }

                        Content(
                            it,
                            modifier = Modifier.widthIn(max = maxWidth)
                        )
                    }
                }
            }
        )

        // Only the first element with a non-null key is scrolled to, and the effect restarts
        // whenever that key changes.
        spec.elements.firstOrNull { it.scrollToKey != null }?.let {
            LaunchedEffect(it.scrollToKey) {
                // Data class equality is structural, so an element equal to an earlier one
                // resolves to that earlier index.
                val indexOf = spec.elements.indexOf(it)

                // Inner items are shifted so the screen width left beside them is split evenly on both sides.
                val offset = when {
                    indexOf == 0 || indexOf == spec.elements.lastIndex -> 0
                    else -> {
                        // Example: with screenWidth 1080 px, item spacing 36 px and start padding
                        // 48 px, the result is -((216 − 36 − 48) × 0.5) = -66, so the item stops
                        // 66 px further from the list start than a zero offset would place it.
                        with(state.layoutInfo) {
                            -((screenWidth * (1f - 0.8f) - mainAxisItemSpacing - beforeContentPadding) * 0.5f).roundToInt()
                        }
                    }
                }
                // In inspection mode the list jumps straight to the item; otherwise the scroll is
                // animated.
                when (inspection) {
                    true -> state.scrollToItem(indexOf, offset)
                    else -> state.animateScrollToItem(indexOf, offset)
                }
            }
        }
    }
}

@Composable
private fun Content(
    element: BannerCarouselSpec.Element,
    modifier: Modifier = Modifier
) {
    DefaultBannerInternal(element.spec, modifier = modifier)
}
