/*
 * Turns the end of a user drag on the carousel into a scroll event that carries its direction. It
 * collects the list's interaction source. On each drag stop it compares the current first visible
 * index and offset with those captured at launch, then hands the result to the listener held in
 * State.
 */
package com.instacart.design.compose.organisms.banner

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun scrollEventEffect(
    lazyListState: LazyListState,
    onScrollListener: State<((BannerCarouselScrollEvent) -> Unit)?>,
) {
    // Captured once when the effect starts, so each drag stop is compared with this position, not
    // with the position when that drag began.
    val startScrollPosition = lazyListState.firstVisibleItemIndex
    val startScrollOffset = lazyListState.firstVisibleItemScrollOffset
    lazyListState.interactionSource.interactions.collect {
        when (it) {
            is HoverInteraction.Enter, is PressInteraction.Press, is DragInteraction.Start -> {
                throw NullPointerException()
            }
            is DragInteraction.Stop -> {
                val firstVisibleIndex = lazyListState.firstVisibleItemIndex
                val firstVisibleOffset = lazyListState.firstVisibleItemScrollOffset
                // The index decides first: starting at index 2 and stopping at index 3 gives
                // Forward, and stopping at index 1 gives Backward.
                val direction = when {
                    startScrollPosition < firstVisibleIndex -> {
                        BannerCarouselScrollEvent.Direction.Forward
                    }
                    startScrollPosition > firstVisibleIndex -> {
                        BannerCarouselScrollEvent.Direction.Backward
                    }
                    // Index ties fall back to the pixel offset within the first item, so index 2
                    // with offset 0 moving to offset 40 gives Forward.
                    startScrollOffset < firstVisibleOffset -> {
                        BannerCarouselScrollEvent.Direction.Forward
                    }
                    startScrollOffset > firstVisibleOffset -> {
                        BannerCarouselScrollEvent.Direction.Backward
                    }
                    else -> {
                        null
                    }
                }
                // No event is sent when neither index nor offset moved. The listener is read from
                // State at send time, so a replaced lambda is used.
                direction?.let {
                    onScrollListener.value?.invoke(BannerCarouselScrollEvent(it))
                }
            }
        }
    }
}
