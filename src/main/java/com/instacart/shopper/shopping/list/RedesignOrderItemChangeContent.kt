/*
 * Adapts a redesigned order-item-change model into a lazy-list item. It forwards the model, the
 * multi-batch flag, the pick-to-light state and the currency utility to
 * RedesignOrderItemChangeCard. Shopping-list events and pick-to-light events go to separate
 * consumers.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class RedesignOrderItemChangeContent(
    private val model: ShoppingListItemModel.RedesignOrderItemChange,
    private val isMultiBatch: Boolean,
    private val pickToLightState: PickToLightViewState,
    private val currencyUtil: CurrencyUtil,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        RedesignOrderItemChangeCard(
            model = model,
            isMultiBatch = isMultiBatch,
            pickToLightState = pickToLightState,
            currencyUtil = currencyUtil,
            onItemClick = AddRedesignOrderItemChangeSelectClick(eventConsumer),
            pickToLightEventConsumer = pickToLightEventConsumer
        )
    }
}
