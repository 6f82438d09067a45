/*
 * Renders a promo tracker as a card by handing it to BaseCard with an emphasized body title style,
 * and supplies four previews that show it with sample trackers from DummyData. The previews wrap
 * each card in PreviewThemeShopper and pass no-op callbacks, so they exercise layout only, not
 * deeplink or expand handling.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.progress.tracker.Configuration

/**
 * The tracker, index, modifier and both callbacks reach BaseCard unchanged; this function adds
 * only the title style and the promo-specific fields.
 */
@Composable
internal fun PromoCard(
    tracker: Configuration.Tracker.PromoTracker,
    index: Int,
    onDeeplink: (Configuration.Tracker) -> Unit,
    onExpandedChanged: (ProgressTrackerSpec.ExpandedState, Configuration.Tracker) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Progress and titleTrailing are read from the promo tracker here and passed as separate
    // arguments next to the tracker itself.
    BaseCard(
        tracker = tracker,
        titleStyle = TextStyleSpec.BodyEmphasized,
        onDeeplink = onDeeplink,
        onExpandedChanged = onExpandedChanged,
        index = index,
        modifier = modifier,
        progress = tracker.progress,
        titleTrailing = tracker.titleTrailing,
    )
}

@Composable
@Preview
internal fun PreviewPromoCard_LegacyStyle() {
    PreviewThemeShopper {
        PromoCard(
            tracker = DummyData.promoCard_LegacyStyle,
            index = 0,
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
        )
    }
}

@Composable
@Preview
internal fun PreviewPromoCard_LongText() {
    PreviewThemeShopper {
        PromoCard(
            tracker = DummyData.promoCard_LongText,
            index = 0,
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
        )
    }
}

@Composable
@Preview
internal fun PreviewPromoCard_NewStyle_Laddered() {
    PreviewThemeShopper {
        PromoCard(
            tracker = DummyData.promoCard_NewStyle_Laddered,
            index = 0,
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
        )
    }
}

@Composable
@Preview
internal fun PreviewPromoCard_NewStyle_Simple() {
    PreviewThemeShopper {
        // Each preview differs only in the DummyData tracker it shows, with index fixed at 0.
        PromoCard(
            tracker = DummyData.promoCard_NewStyle_Simple,
            index = 0,
            onDeeplink = {},
            onExpandedChanged = { _, _ -> },
        )
    }
}
