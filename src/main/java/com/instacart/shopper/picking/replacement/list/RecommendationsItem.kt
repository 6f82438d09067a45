/*
 * Renders the recommended replacements as a composable function of LazyItemScope. It passes both
 * the replacement-list event consumer and the pick-to-light state and event consumer to the
 * section, so the section can report on either channel. The replacement list is taken exactly as
 * given at construction.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class RecommendationsItem(
    private val currencyUtil: CurrencyUtil,
    private val state: ReplacementListState,
    private val replacements: List<RecommendationReplacementItem>,
    private val eventConsumer: (ReplacementListEvent) -> Unit,
    private val pickToLightViewState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        RecommendationsSection(
            currencyUtil = currencyUtil,
            isBatchRank = state.ratingProtectionEnabled,
            recommendationReplacements = replacements,
            onEvent = eventConsumer,
            pickToLightState = pickToLightViewState,
            onP2LEvent = pickToLightEventConsumer,
        )
    }
}
