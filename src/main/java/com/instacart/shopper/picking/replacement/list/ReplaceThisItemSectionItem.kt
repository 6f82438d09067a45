/*
 * Renders the section offering to replace one specific order item, as a composable function of
 * LazyItemScope. The item, rank and pick-to-light inputs come from the constructor. The customer
 * text, refund flag and translation spec are read from the held ReplacementListState.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class ReplaceThisItemSectionItem(
    private val currencyUtil: CurrencyUtil,
    private val item: ISOrderItem,
    private val state: ReplacementListState,
    private val batchRank: Int?,
    private val pickToLightViewState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ReplaceThisItemSection(
            currencyUtil = currencyUtil,
            orderItem = item,
            formattedCount = state.customerFirstNameTextSpec.orEmpty(),
            orderProgress = batchRank,
            isBatchRank = state.replacements?.recommendRefund ?: false,
            pickToLightState = pickToLightViewState,
            translatedSpec = state.uiState.translationSpec,
            onP2LEvent = pickToLightEventConsumer,
        )
    }
}
