/*
 * Immutable settings for a progress tracker UI: an optional orientation prompt, a list of trackers
 * and an optional promo completion banner. Each tracker pairs a compact pill with a card, and
 * pills rotate every pillChangeInterval, which defaults to ten seconds. The callbacks are held as
 * plain function values.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class Configuration(
    val orientation: Orientation?,
    val trackers: List<Tracker>,
    val promoCompletionBanner: PromoCompletionBanner?,
    val pillChangeInterval: Duration = 10.seconds
) {
    /**
     * Each implementation supplies a pill, a card and an analytics string; only PromoTracker adds
     * a trailing title and progress, so callers must check the subtype to reach them.
     */
    interface Tracker {
        val pill: Pill
        val card: Card
        val analyticsValue: String

        data class Card(
            val headerImageUrl: String?,
            val header: String,
            val title: String,
            val subtitle: String?,
            val cta: Cta
        ) {
            /**
             * The deeplink is kept as a raw string; nothing here parses or checks it.
             */
            data class Cta(
                val text: String,
                val deeplink: String,
            )
        }

        data class Pill(
            val text: TextSpec,
            val asset: Asset,
            val foregroundColor: ColorSpec,
            val backgroundColor: ColorSpec
        ) {
            /**
             * @param[lottieUri] - uri for a Lottie animation
             * @param[isTrailing] - if the asset should be on the trailing side
             */
            data class Asset(
                val lottieUri: String,
                val isTrailing: Boolean
            )
        }

        /**
         * @param[pill] - EarningsTracker data
         * @param[card] - EarningsTracker data
         * @param[analyticsValue] - mark [EarningsTracker] for analytic
         */
        data class EarningsTracker(
            override val pill: Tracker.Pill,
            override val card: Tracker.Card,
            override val analyticsValue: String
        ) : Tracker

        /**
         * @param[pill] - PromoTracker data
         * @param[card] - PromoTracker data
         * @param[analyticsValue] - mark [PromoTracker] for analytic
         * @param[titleTrailing] - optional trailing text of the title
         */
        data class PromoTracker(
            override val pill: Tracker.Pill,
            override val card: Tracker.Card,
            override val analyticsValue: String,
            val titleTrailing: String?,
            val progress: Progress?
        ) : Tracker

        /**
         * Nothing checks that total is nonzero or that current stays within it; for example, 3 of
         * 5 gives 0.6 as a fraction.
         */
        data class Progress(val text: String?, val current: Long, val total: Long)
    }

    /**
     * Data-class equality compares onClose by function reference, so two banners with equal text
     * but different lambda instances are unequal.
     */
    data class PromoCompletionBanner(
        val title: String,
        val subtitle: String,
        val onClose: () -> Unit,
    )

    /**
     * onCompleted is compared by reference in equals, just like onClose.
     */
    data class Orientation(
        val text: String,
        val onCompleted: () -> Unit,
    )
}
