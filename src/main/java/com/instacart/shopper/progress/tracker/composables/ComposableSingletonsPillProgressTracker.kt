/*
 * Holds composable lambdas that show pills in two ways. Two lambdas render PillProgressTracker
 * from a ProgressTrackerSpec built on previewTrackers with a 2-second pillChangeInterval,
 * collapsed as ExpandedState(false, 0). Two lambdas lay out one Pill per tracker in a Column, and
 * the second one first rewrites the earnings trackers. All four lambdas pad with Keyline and pass
 * empty callbacks.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.progress.tracker.Configuration
import kotlin.time.Duration.Companion.seconds

/**
 * Orientation is null here, so this differs from the next lambda only in having no orientation
 * prompt.
 */
private val pillProgressTrackerLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PillProgressTracker(
        spec = ProgressTrackerSpec(
            configuration = Configuration(orientation = null, trackers = previewTrackers, promoCompletionBanner = null, pillChangeInterval = 2.seconds),
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
            expandedState = ProgressTrackerSpec.ExpandedState(false, 0)
        ),
        modifier = modifier
    )
}

/**
 * The Orientation carries prompt text and an empty click lambda. All other arguments match the
 * lambda above.
 */
private val pillProgressTrackerOrientationLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PillProgressTracker(
        spec = ProgressTrackerSpec(
            configuration = Configuration(
                orientation = Configuration.Orientation("Tap here to track your earnings and promo progress", {}),
                trackers = previewTrackers,
                promoCompletionBanner = null,
                pillChangeInterval = 2.seconds
            ),
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
            expandedState = ProgressTrackerSpec.ExpandedState(false, 0)
        ),
        modifier = modifier
    )
}

/**
 * Pills are stacked top to bottom with 8dp between them and aligned to the start edge.
 */
private val pillColumnLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Pills follow the order of previewTrackers, and each click handler does nothing.
        previewTrackers.forEach {
            Pill(tracker = it, onClick = {})
        }
    }
}

/**
 * The rewrite runs through map, which returns a new list, so previewTrackers itself keeps its
 * original pill assets.
 */
private val pillColumnEarningsLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Earnings trackers are rebuilt with their pill asset flag set to true
        previewTrackers.map {
            // Only earnings trackers are rebuilt, and all other tracker kinds reach the Pill
            // unchanged.
            if (it is Configuration.Tracker.EarningsTracker) {
                val pill = it.pill
                // The arguments are passed by position, so they must follow the constructor's
                // order of pill, card and analyticsValue. The text, lottieUri, colors, card and
                // analyticsValue are all carried over unchanged.
                Configuration.Tracker.EarningsTracker(
                    Configuration.Tracker.Pill(
                        pill.text,
                        Configuration.Tracker.Pill.Asset(pill.asset.lottieUri, true),
                        pill.foregroundColor,
                        pill.backgroundColor
                    ),
                    it.card,
                    it.analyticsValue
                )
            } else {
                // Non-earnings trackers pass through as the same instance.
                it
            }
        }.forEach {
            // Each pill is drawn from the mapped list, so earnings pills show their asset with the
            // flag set to true.
            Pill(tracker = it, onClick = {})
        }
    }
}
