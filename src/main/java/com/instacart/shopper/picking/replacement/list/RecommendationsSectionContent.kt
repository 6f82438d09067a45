/*
 * Bundles what the recommendations list needs as a Content entry: currency helper,
 * rating-protection flag, replacement items, pick-to-light state and both event consumers.
 * Invoking it composes RecommendationsSection, passing each field positionally in declaration
 * order.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class RecommendationsSectionContent(
    private val currencyUtil: CurrencyUtil,
    private val ratingProtectionEnabled: Boolean,
    private val replacements: List<RecommendationReplacementItem>,
    private val eventConsumer: (ReplacementListEvent) -> Unit,
    private val pickToLightViewState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : Content {
    @Composable
    override fun invoke() {
        // The arguments are positional, so this list has to follow RecommendationsSection's
        // parameter order if either side is reordered.
        RecommendationsSection(
            currencyUtil,
            ratingProtectionEnabled,
            replacements,
            eventConsumer,
            pickToLightViewState,
            pickToLightEventConsumer
        )
    }
}
