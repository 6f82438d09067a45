/*
 * Renders an earnings tracker by handing it to BaseCard with the Headline title style; the
 * composable adds no layout of its own. Both previews call BaseCard directly with the first
 * preview tracker inside PreviewThemeShopper and no-op callbacks. The second preview repeats the
 * same call across font scales.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.progress.tracker.Configuration
import com.instacart.shopper.progress.tracker.Configuration.Tracker.EarningsTracker

/**
 * Arguments go to BaseCard by position, so this order must keep matching BaseCard's parameters;
 * there, index follows the two callbacks, unlike here.
 */
@Composable
fun EarningsCard(
    tracker: EarningsTracker,
    index: Int,
    onDeeplink: (tracker: Configuration.Tracker) -> Unit,
    onExpandedChanged: (expandedState: ProgressTrackerSpec.ExpandedState, tracker: Configuration.Tracker) -> Unit,
    modifier: Modifier = Modifier
) = BaseCard(
    tracker,
    TextStyleSpec.Headline,
    onDeeplink,
    onExpandedChanged,
    index,
    modifier
)

@Preview("EarningsCard on Light")
@Composable
private fun PreviewEarningsCard() = PreviewThemeShopper {
    // The cast holds only while previewTrackers adds its EarningsTracker first; reordering that
    // list makes the preview throw ClassCastException.
    BaseCard(
        tracker = previewTrackers[0] as EarningsTracker,
        titleStyle = TextStyleSpec.Headline,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        index = 0,
    )
}

@Preview("EarningsCard on Light - LargeText")
@PreviewFontScale
@Composable
private fun PreviewEarningsCard_LargeText() = PreviewThemeShopper {
    // @PreviewFontScale renders this same call at several font scales to check wrapping with large
    // text.
    BaseCard(
        tracker = previewTrackers[0] as EarningsTracker,
        titleStyle = TextStyleSpec.Headline,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        index = 0,
    )
}
