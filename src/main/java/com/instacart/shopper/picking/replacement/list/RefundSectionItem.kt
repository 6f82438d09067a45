/*
 * Renders the refund option for one order item as a composable function of LazyItemScope. The
 * item, rank, button spec and pick-to-light inputs are fixed at construction. The refund flag,
 * customer text and translation spec are read from the ReplacementListState held by the object
 * when it composes.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class RefundSectionItem(
    private val state: ReplacementListState,
    private val currencyUtil: CurrencyUtil,
    private val item: ISOrderItem,
    private val batchRank: Int?,
    private val buttonSpec: ButtonSpec,
    private val pickToLightViewState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        RefundSection(
            isBatchRank = state.replacements?.recommendRefund ?: false,
            currencyUtil = currencyUtil,
            orderItem = item,
            formattedCount = state.customerFirstNameTextSpec.orEmpty(),
            orderProgress = batchRank,
            tipSpec = buttonSpec,
            pickToLightState = pickToLightViewState,
            translatedSpec = state.uiState.translationSpec,
            onP2LEvent = pickToLightEventConsumer,
        )
    }
}
