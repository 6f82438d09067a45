package com.instacart.shopper.progress.tracker.composables

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandPromotionalLight
import com.instacart.design.compose.atoms.colors.brandPromotionalDark
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.progress.tracker.Configuration
import com.instacart.shopper.progress.tracker.Configuration.Tracker.Card
import com.instacart.shopper.progress.tracker.Configuration.Tracker.EarningsTracker
import com.instacart.shopper.progress.tracker.Configuration.Tracker.Pill
import com.instacart.shopper.progress.tracker.Configuration.Tracker.Progress
import com.instacart.shopper.progress.tracker.Configuration.Tracker.PromoTracker

internal val previewTrackers = buildList<Configuration.Tracker> {
    val earningsCtaCard = Card.Cta(
        text = "View daily earnings",
        deeplink = "telvaren://",
    )
    val earningsCard = Card(
        headerImageUrl = null,
        header = "Today's earnings",
        title = "$21.25",
        subtitle = "Includes pending trips and promotions",
        cta = earningsCtaCard,
    )
    val earningsPill = Pill(
        text = "125.95".toTextSpec(),
        asset = Pill.Asset(
            lottieUri = "progress_tracker_money.json",
            isTrailing = false,
        ),
        foregroundColor = ColorSpec.SystemGrayscale80,
        backgroundColor = ColorSpec.SystemGrayscale00,
    )

    add(
        EarningsTracker(
            pill = earningsPill,
            card = earningsCard,
            analyticsValue = "",
        )
    )

    (0..4).forEach { i ->
        val title = "Promotion #${i.inc()}"
        val subtitle = "Earn $${50 + (i * 10)} extra"
        val description = "Complete 5 batches today in Boston"

        val cta = Card.Cta(
            text = "View details",
            deeplink = "telvaren://",
        )

        val card = Card(
            headerImageUrl = "example.jpeg",
            header = title,
            title = subtitle,
            subtitle = description,
            cta = cta,
        )

        val pill = Pill(
            text = "${i.inc()}/5".toTextSpec(),
            asset = Pill.Asset(
                lottieUri = "progress_tracker_promo.json",
                isTrailing = false,
            ),
            foregroundColor = ColorSpec.brandPromotionalDark,
            backgroundColor = ColorSpec.SystemGrayscale00,
        )

        val progress = Progress(
            text = "${i.inc()}/5",
            current = i.inc().toLong(),
            total = 5,
        )

        add(
            PromoTracker(
                pill = pill,
                card = card,
                analyticsValue = "",
                titleTrailing = null,
                progress = progress,
            )
        )
    }

    val cardLongText = Card(
        headerImageUrl = "example.jpeg",
        header = "Promotion and then some more text to wrap the line",
        title = "Earn $50 extra and then some more text to wrap the line",
        subtitle = "Complete 5 batches today in Boston and then some more text to wrap the line",
        cta = Card.Cta(
            text = "View details and then some more text to wrap the line",
            deeplink = "telvaren://",
        ),
    )

    add(
        PromoTracker(
            pill = Pill(
                text = "2/2".toTextSpec(),
                asset = Pill.Asset(
                    lottieUri = "progress_tracker_promo.json",
                    isTrailing = false,
                ),
                foregroundColor = ColorSpec.brandPromotionalDark,
                backgroundColor = ColorSpec.brandPromotionalLight,
            ),
            card = cardLongText,
            analyticsValue = "",
            titleTrailing = null,
            progress = Progress(
                text = "1/5",
                current = 1,
                total = 5,
            )
        )
    )
}

/**
 * Promo card variants for previews, taken from [previewTrackers]: the legacy style shows no
 * progress, the new styles show progress, the laddered one with a trailing title text.
 */
internal object DummyData {
    private val promoTrackers = previewTrackers.filterIsInstance<PromoTracker>()

    val promoCard_LegacyStyle: PromoTracker = promoTrackers.first().copy(progress = null)
    val promoCard_LongText: PromoTracker = promoTrackers.last()
    val promoCard_NewStyle_Laddered: PromoTracker = promoTrackers.first().copy(titleTrailing = "+$10")
    val promoCard_NewStyle_Simple: PromoTracker = promoTrackers.first()
}

/**
 * Tracker configuration for previews, with the preview trackers and a promo completion banner.
 */
internal fun cartStateProvider(): Configuration = Configuration(
    orientation = null,
    trackers = previewTrackers,
    promoCompletionBanner = Configuration.PromoCompletionBanner(
        title = "Promotion complete",
        subtitle = "You completed 5 batches today in Boston",
        onClose = {},
    ),
)
