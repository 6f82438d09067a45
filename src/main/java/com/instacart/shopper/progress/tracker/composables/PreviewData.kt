package com.instacart.shopper.progress.tracker.composables

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors._BrandPromotionalLight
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
        title = "View daily earnings",
        deeplink = "telvaren://",
    )
    val earningsCard = Card(
        imageUrl = null,
        title = "Today's earnings",
        value = "$21.25",
        subtitle = "Includes pending trips and promotions",
        cta = earningsCtaCard,
    )
    val earningsPill = Pill(
        text = "125.95".toTextSpec(),
        asset = Pill.Asset(
            fileName = "progress_tracker_money.json",
            repeat = false,
        ),
        textColor = ColorSpec.SystemGrayscale80,
        backgroundColor = ColorSpec.SystemGrayscale00,
    )

    add(
        EarningsTracker(
            pill = earningsPill,
            card = earningsCard,
            deeplink = "",
        )
    )

    (0..4).forEach { i ->
        val title = "Promotion #${i.inc()}"
        val subtitle = "Earn $${50 + (i * 10)} extra"
        val description = "Complete 5 batches today in Boston"

        val cta = Card.Cta(
            title = "View details",
            deeplink = "telvaren://",
        )

        val card = Card(
            imageUrl = "example.jpeg",
            title = title,
            value = subtitle,
            subtitle = description,
            cta = cta,
        )

        val pill = Pill(
            text = "${i.inc()}/5".toTextSpec(),
            asset = Pill.Asset(
                fileName = "progress_tracker_promo.json",
                repeat = false,
            ),
            textColor = ColorSpec.brandPromotionalDark,
            backgroundColor = ColorSpec.SystemGrayscale00,
        )

        val progress = Progress(
            text = "${i.inc()}/5",
            current = i.inc().toLong(),
            target = 5,
        )

        add(
            PromoTracker(
                pill = pill,
                card = card,
                deeplink = "",
                promoId = null,
                progress = progress,
            )
        )
    }

    val cardLongText = Card(
        imageUrl = "example.jpeg",
        title = "Promotion and then some more text to wrap the line",
        value = "Earn $50 extra and then some more text to wrap the line",
        subtitle = "Complete 5 batches today in Boston and then some more text to wrap the line",
        cta = Card.Cta(
            title = "View details and then some more text to wrap the line",
            deeplink = "telvaren://",
        ),
    )

    add(
        PromoTracker(
            pill = Pill(
                text = "2/2".toTextSpec(),
                asset = Pill.Asset(
                    fileName = "progress_tracker_promo.json",
                    repeat = false,
                ),
                textColor = ColorSpec.brandPromotionalDark,
                backgroundColor = _BrandPromotionalLight,
            ),
            card = cardLongText,
            deeplink = "",
            promoId = null,
            progress = Progress(
                text = "1/5",
                current = 1,
                target = 5,
            )
        )
    )
}
