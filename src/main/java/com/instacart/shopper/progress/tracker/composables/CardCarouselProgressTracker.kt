/*
 * Renders the spec's trackers as a horizontal row of cards that snap to the start edge, and
 * scrolls to the spec's initial index when the expanded state changes. Each tracker picks its card
 * by type: earnings and promo trackers get cards that share the spec's expand and deeplink
 * callbacks, and any other type leaves an empty box. A preview renders it with sample trackers.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.progress.tracker.Configuration

@Composable
internal fun CardCarouselProgressTracker(
  spec: ProgressTrackerSpec,
  contentPadding: PaddingValues = PaddingValues(),
  modifier: Modifier = Modifier
) {
  val state = rememberLazyListState()
  // Remembered without keys, so the provider stays bound to the same remembered list state across
  // recompositions.
  val provider = remember {
    SnapLayoutInfoProvider(
      lazyListState = state,
      snapPosition = SnapPosition.Start
    )
  }

  // Runs on first composition and again whenever expandedState changes by equality, which cancels
  // any scroll still running; with initialIndex 2, the third card animates to the start edge.
  LaunchedEffect(key1 = spec.expandedState) {
    state.animateScrollToItem(spec.expandedState.initialIndex)
  }

  LazyRow(
    modifier = modifier,
    contentPadding = contentPadding,
    state = state,
    horizontalArrangement = Arrangement.spacedBy(Keyline),
    flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider = provider),
  ) {
    // The index passed to each card is its position in trackers, the same numbering that
    // initialIndex scrolls to.
    itemsIndexed(spec.configuration.trackers) { index, tracker ->
      Box(
        // Each card is at most three quarters of the screen width
        modifier = Modifier.widthIn(
          max = (LocalConfiguration.current.screenWidthDp * 0.75f).dp
        ),
        contentAlignment = Alignment.TopStart
      ) {
        // Unmatched tracker types still produce an empty Box, so they keep a list slot and the
        // Keyline spacing around it.
        when (tracker) {
          is Configuration.Tracker.EarningsTracker -> EarningsCard(
            tracker = tracker,
            index = index,
            onExpandedChanged = spec.onExpandedChanged,
            onDeeplink = spec.onDeeplink,
          )
          is Configuration.Tracker.PromoTracker -> PromoCard(
            tracker = tracker,
            index = index,
            onExpandedChanged = spec.onExpandedChanged,
            onDeeplink = spec.onDeeplink,
          )
          else -> Unit
        }
      }
    }
  }
}

@Preview
@Composable
private fun PreviewCardCarouselProgressTracker() {
  PreviewThemeShopper {
    // Starts expanded at index 0, so the effect's scroll target is the first card, already at the
    // start.
    CardCarouselProgressTracker(
      spec = ProgressTrackerSpec(
        configuration = Configuration(
          orientation = null,
          trackers = previewTrackers,
          promoCompletionBanner = null
        ),
        expandedState = ProgressTrackerSpec.ExpandedState(
          isExpanded = true,
          initialIndex = 0,
        ),
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
      )
    )
  }
}
