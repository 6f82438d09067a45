/*
 * Holds four composable lambdas that each render PromoCard at index 0 with Keyline padding and
 * empty callbacks. Each one builds its own PromoTracker, so together they cover different mixes of
 * progress, trailing title text, subtitle, header image and text length. The pill is the same in
 * all four: the promo Lottie file, the asset flag false, and one color used for both foreground
 * and background.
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
 * This covers a card with a progress bar and a trailing amount but no subtitle. The progress is 2
 * of 10 with no progress text, and the title "2/10 batches" repeats those counts. "$200" is
 * literal text, because a dollar sign followed by a digit is not a Kotlin template.
 */
private val promoCardLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PromoCard(
        tracker = Configuration.Tracker.PromoTracker(
            pill = Configuration.Tracker.Pill(
                text = "Pill".toTextSpec(),
                asset = Configuration.Tracker.Pill.Asset("progress_tracker_promo.json", false),
                foregroundColor = ColorSpec.BrandHighlightRegular,
                backgroundColor = ColorSpec.BrandHighlightRegular
            ),
            card = Configuration.Tracker.Card(
                header = "Promo name",
                title = "2/10 batches",
                headerImageUrl = "example.jpeg",
                subtitle = null,
                cta = Configuration.Tracker.Card.Cta(
                    text = "View details",
                    deeplink = "telvaren://"
                )
            ),
            titleTrailing = "$200",
            progress = Configuration.Tracker.Progress(text = null, current = 2, total = 10),
            analyticsValue = ""
        ),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}

/**
 * Progress is null here, so this covers a card with only a trailing "+$15" and no progress,
 * subtitle or progress text.
 */
private val promoCardPlusLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PromoCard(
        tracker = Configuration.Tracker.PromoTracker(
            pill = Configuration.Tracker.Pill(
                text = "Pill".toTextSpec(),
                asset = Configuration.Tracker.Pill.Asset("progress_tracker_promo.json", false),
                foregroundColor = ColorSpec.BrandHighlightRegular,
                backgroundColor = ColorSpec.BrandHighlightRegular
            ),
            card = Configuration.Tracker.Card(
                header = "Promo name",
                title = "Earn extra per batch",
                headerImageUrl = "example.jpeg",
                subtitle = null,
                cta = Configuration.Tracker.Card.Cta(
                    text = "View details",
                    deeplink = "telvaren://"
                )
            ),
            titleTrailing = "+$15",
            progress = null,
            analyticsValue = ""
        ),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}

/**
 * This covers a card where every field is filled except the trailing amount. Each string is padded
 * with extra words so it wraps, the header image is set, and the progress is 1 of 5 with the label
 * "1/5".
 */
private val promoCardDetailsLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PromoCard(
        tracker = Configuration.Tracker.PromoTracker(
            pill = Configuration.Tracker.Pill(
                text = "Pill".toTextSpec(),
                asset = Configuration.Tracker.Pill.Asset("progress_tracker_promo.json", false),
                foregroundColor = ColorSpec.BrandHighlightRegular,
                backgroundColor = ColorSpec.BrandHighlightRegular
            ),
            card = Configuration.Tracker.Card(
                header = "Promotion and then some more text to wrap the line",
                title = "Earn $50 extra and then some more text to wrap the line",
                headerImageUrl = "example.jpeg",
                subtitle = "Complete 5 batches today in Boston and then some more text to wrap the line",
                cta = Configuration.Tracker.Card.Cta(
                    text = "View details and then some more text to wrap the line",
                    deeplink = "telvaren://"
                )
            ),
            titleTrailing = null,
            progress = Configuration.Tracker.Progress(text = "1/5", current = 1, total = 5),
            analyticsValue = ""
        ),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}

/**
 * Despite its name, this uses short single-line strings and a null header image. Otherwise it
 * matches the lambda above, with a subtitle, no trailing amount, and progress 1 of 5 labeled
 * "1/5".
 */
private val promoCardLongTextLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PromoCard(
        tracker = Configuration.Tracker.PromoTracker(
            pill = Configuration.Tracker.Pill(
                text = "Pill".toTextSpec(),
                asset = Configuration.Tracker.Pill.Asset("progress_tracker_promo.json", false),
                foregroundColor = ColorSpec.BrandHighlightRegular,
                backgroundColor = ColorSpec.BrandHighlightRegular
            ),
            card = Configuration.Tracker.Card(
                header = "Promotion",
                title = "Earn $50 extra",
                headerImageUrl = null,
                subtitle = "Complete 5 batches today in Boston",
                cta = Configuration.Tracker.Card.Cta(
                    text = "View details",
                    deeplink = "telvaren://"
                )
            ),
            titleTrailing = null,
            progress = Configuration.Tracker.Progress(text = "1/5", current = 1, total = 5),
            analyticsValue = ""
        ),
        index = 0,
        onDeeplink = {},
        onExpandedChanged = { _, _ -> },
        modifier = modifier
    )
}
