/*
 * Holds two composable lambdas that each render EarningsCard at index 0 with Keyline padding and
 * empty deeplink and expansion callbacks. One builds its EarningsTracker inline, and the other
 * takes the first earnings tracker from previewTrackers.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.progress.tracker.Configuration

/**
 * Every card string carries extra words so the header, title, subtitle and CTA text each run past
 * one line. The header image is null, the asset flag is false, and the foreground and background
 * use the same color. The "$21.25" title is literal text, because a Kotlin dollar sign followed by
 * a digit does not start a template.
 */
private val earningsCardPillLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    EarningsCard(
        tracker = Configuration.Tracker.EarningsTracker(
            pill = Configuration.Tracker.Pill(
                text = "Pill".toTextSpec(),
                asset = Configuration.Tracker.Pill.Asset("progress_tracker_money.json", false),
                foregroundColor = ColorSpec.BrandHighlightRegular,
                backgroundColor = ColorSpec.BrandHighlightRegular
            ),
            card = Configuration.Tracker.Card(
                headerImageUrl = null,
                header = "Today's earnings and then some more text to wrap the line",
                title = "$21.25 and then some more text to wrap the line",
                subtitle = "Includes pending trips and promotions and then some more text to wrap the line",
                cta = Configuration.Tracker.Card.Cta(
                    text = "View daily earnings and then some more text to wrap the line",
                    deeplink = "telvaren://"
                )
            ),
            analyticsValue = ""
        ),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}

/**
 * first() throws NoSuchElementException when previewTrackers holds no EarningsTracker. When it
 * holds several, only the earliest one is shown.
 */
private val earningsCardLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    EarningsCard(
        tracker = previewTrackers.filterIsInstance<Configuration.Tracker.EarningsTracker>().first(),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}
