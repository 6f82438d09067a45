/*
 * Holds the schedulers, endpoint, orientation store, promo settings and currency helper that this
 * package's functions read, plus two relays they push events into. toPill derives a tracker's pill
 * text, animation asset and gradient colors. toCard copies the tracker's card fields into a
 * Configuration card.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandPromotionalDark
import com.instacart.design.compose.atoms.colors.brandPromotionalLight
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.endpoint.models.Tracker
import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import com.instacart.shopper.earnings.progress.tracker.api.PromoCompletionSettings
import com.instacart.shopper.progress.tracker.impl.R
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Scheduler

internal class ProgressTrackerRepoImpl(
    val ioScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val earningsEndpoint: EarningsEndpoint,
    val cableCar: CableCarApi,
    val orientationApi: ISOrientationCompletedRepoApi,
    val promoCompletionSettings: PromoCompletionSettings,
    val currencySymbol: ProgressTrackerCurrencySymbolImpl
) {

    /**
     * Receives true from OrientationCompletedAction; as a PublishRelay it delivers only to
     * subscribers present at that moment.
     */
    val onOrientationCompleted: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Receives a Unit from PromoCompletionBannerAction after a banner is marked seen.
     */
    val checkPromoCompletions: PublishRelay<Unit> = PublishRelay.create()

    fun toPill(tracker: Tracker): Configuration.Tracker.Pill {
        // Without pill text from the server, a string resource is shown instead.
        val pillText: TextSpec = tracker.pillText?.toTextSpec() ?: ResourceText(R.string.empty_pill_text)
        val isEarnings = tracker is Tracker.EarningsTracker

        val pillAsset = if (isEarnings) {
            // true when the formatted amount ends with the currency symbol
            val currencyUtil = currencySymbol.currencyUtil as CurrencyUtil
            // Formats 1.0 and checks whether the symbol ends it: for example, "1,00 €" with symbol
            // "€" gives true and "$1.00" gives false. The result is passed to the money asset.
            val isSuffix = currencyUtil.formatCost(1.0, null)
                .endsWith(currencyUtil.getCurrencySymbol(null), ignoreCase = false)
            Configuration.Tracker.Pill.Asset("progress_tracker_money.json", isSuffix)
        } else {
            Configuration.Tracker.Pill.Asset("progress_tracker_promo.json", false)
        }

        // A pending tracker uses this gray whatever its type; otherwise promos start in
        // promotional dark and all other trackers in Grayscale80.
        val startColor = if (tracker.pending) {
            ColorSpec.SystemGrayscale60
        } else if (tracker is Tracker.PromosTracker) {
            ColorSpec.brandPromotionalDark
        } else {
            ColorSpec.SystemGrayscale80
        }

        val endColor = when (tracker) {
            is Tracker.PromosTracker -> {
                // An explicit completed flag wins, even when it is false; only if it is absent is
                // progress checked, so current 5 of total 5 counts as completed while 0 of 0 does
                // not.
                val isCompleted = tracker.completed
                    ?: tracker.promoProgress?.run { total > 0L && current == total }
                    ?: false
                if (isCompleted) {
                    ColorSpec.brandPromotionalLight
                } else {
                    ColorSpec.SystemGrayscale00
                }
            }
            else -> {
                ColorSpec.SystemGrayscale00
            }
        }

        return Configuration.Tracker.Pill(pillText, pillAsset, startColor, endColor)
    }

    companion object {
        @JvmStatic
        fun toCard(tracker: Tracker): Configuration.Tracker.Card {
            // Throws if the tracker has no card, so callers must check the card first, as
            // ConfigurationsCombiner does.
            val card = tracker.card!!
            val cta = card.cta
            return Configuration.Tracker.Card(
                headerImageUrl = card.headerImageUrl,
                header = card.header,
                title = card.title,
                subtitle = card.subtitle,
                cta = Configuration.Tracker.Card.Cta(
                    text = cta.text,
                    deeplink = cta.deeplinkUrl
                )
            )
        }
    }
}
