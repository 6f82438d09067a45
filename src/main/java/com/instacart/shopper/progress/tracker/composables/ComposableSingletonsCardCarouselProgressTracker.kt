/*
 * Builds a composable lambda that renders CardCarouselProgressTracker with a ProgressTrackerSpec
 * made from previewTrackers, with no orientation and no completion banner, and with empty deeplink
 * and expansion callbacks.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.progress.tracker.Configuration

/**
 * The spec starts as ExpandedState(true, 1), and PaddingValues(Keyline) pads every side of the
 * carousel content by the same Keyline amount.
 */
private val cardCarouselProgressTrackerLambda: @Composable () -> Unit = {
    val uiSpec = ProgressTrackerSpec(
        configuration = Configuration(orientation = null, trackers = previewTrackers, promoCompletionBanner = null),
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        expandedState = ProgressTrackerSpec.ExpandedState(true, 1)
    )
    CardCarouselProgressTracker(
        contentPadding = PaddingValues(Keyline),
        spec = uiSpec
    )
}
