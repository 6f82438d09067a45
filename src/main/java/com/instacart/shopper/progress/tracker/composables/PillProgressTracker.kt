/*
 * Shows one tracker at a time as a rounded pill anchored under a coachmark, and rotates through
 * the configured trackers on a timer when there is more than one. PillProgressTracker keeps the
 * shown index in remembered state, seeded from expandedState.initialIndex and advanced by a
 * LaunchedEffect. Tapping the pill reports an expanded state carrying that tracker's index. Pill
 * draws the Lottie asset beside the text, and Reversible flips the row so the asset can sit after
 * the text.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.log.Codeowner_sharedshopper_progress_trackerpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.progress.tracker.Configuration

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
internal fun PillProgressTracker(
    spec: ProgressTrackerSpec,
    modifier: Modifier = Modifier
) {
    val configuration = spec.configuration
    Box(modifier) {
        // The coachmark is visible only while an orientation is configured, and dismissing it from
        // any source calls that orientation's onCompleted.
        Coachmark(
            CoachmarkSpec(
                configuration.orientation != null,
                configuration.orientation?.text.orEmpty().toTextSpec(),
                CoachmarkPosition.BelowAnchor,
                remember(spec) {
                    { _: DismissSource ->
                        spec.configuration.orientation
                            ?.onCompleted
                            ?.invoke()
                    }
                }
            )
        ) {
            val trackersSize = spec.configuration.trackers.size
            // With no remember keys, initialIndex is read only on first composition, so later
            // changes to expandedState.initialIndex are ignored.
            var currentIndex by remember { mutableIntStateOf(spec.expandedState.initialIndex) }
            // With a single tracker no effect is launched and the index stays at its initial
            // value.
            if (spec.configuration.trackers.size > 1) {
                // Cycles through the pills at the configured interval
                LaunchedEffect(trackersSize, spec.configuration.pillChangeInterval) {
                    while (currentCoroutineContext().isActive) {
                        delay(spec.configuration.pillChangeInterval)
                        // With 3 trackers the index runs 0, 1, 2, 0. An out-of-range start such as
                        // 5 wraps on the first tick to (5 + 1) % 3 = 0.
                        currentIndex = (currentIndex + 1) % trackersSize
                    }
                }
            }
            val trackers = spec.configuration.trackers
            // currentIndex can fall outside the list when initialIndex exceeds it or the list
            // shrinks, as the index isn't reset when the list changes. So fall back to
            // the first pill and log instead of throwing; an empty list still throws here.
            val currentTracker = trackers.getOrNull(currentIndex) ?: trackers.first().also {
                val team = Codeowner_sharedshopper_progress_trackerpublic.CODEOWNER
                // Uses the logger registered for the code-owning team when that constant is set,
                // otherwise the plain TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("Requested 'Progress Tracker' pill index $currentIndex but tracker array size was $trackersSize")
            }
            // indexOf returns the first equal tracker, so duplicate trackers report the earliest
            // position and the fallback tracker reports 0.
            Pill(
                tracker = currentTracker,
                onClick = {
                    spec.onExpandedChanged.invoke(
                        ProgressTrackerSpec.ExpandedState(
                            true,
                            spec.configuration.trackers.indexOf(currentTracker)
                        ),
                        currentTracker
                    )
                }
            )
        }
    }
}

@Composable
internal fun Pill(
    tracker: Configuration.Tracker,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pill's shape is the shared Shape, and its background comes from the tracker's pill
    // colour.
    Card(
        onClick,
        modifier,
        Shape,
        tracker.pill.backgroundColor.value(),
    ) {
        // Flipping layout direction also swaps the paddings, so a trailing asset keeps 4dp on its
        // own outer side and 12dp beside the text's outer edge.
        Reversible(reverse = tracker.pill.asset.isTrailing) {
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .padding(start = 4.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ContentBox(
                    LottieAnimation(LottieCompositionSpec.Asset(tracker.pill.asset.lottieUri)),
                    Modifier.size(28.dp)
                )
                Text(
                    text = tracker.pill.text,
                    style = TextStyleSpec.BodyEmphasized,
                    color = tracker.pill.foregroundColor.value()
                )
            }
        }
    }
}

@Composable
private fun Reversible(
    reverse: Boolean,
    content: @Composable () -> Unit
) {
    // An explicit direction is always provided, so even an unreversed pill lays out left to right
    // inside a right-to-left locale.
    val direction = if (reverse) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        content()
    }
}

/**
 * The radius of 32dp exceeds half the pill's height of about 36dp (a 28dp icon plus 4dp above and
 * below), and RoundedCornerShape clamps corners to half the smaller side, so both ends come out as
 * full semicircles.
 */
val Shape = RoundedCornerShape(32.dp)
