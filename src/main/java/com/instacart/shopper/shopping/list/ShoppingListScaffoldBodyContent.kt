/*
 * Chooses the body of the shopping list screen. While loading it shows a loading view. Otherwise
 * it shows a LazyColumn whose items come from ShoppingListLazyContent. The state, the currency
 * helper and both event consumers given at construction go straight into that content, so shopping
 * list and pick-to-light events raised by rows reach their consumers.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class ShoppingListScaffoldBodyContent(
    private val viewState: ShoppingListState,
    private val pickToLightState: PickToLightViewState,
    private val currencyUtil: CurrencyUtil,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val pickToLightConsumer: (PickToLightEvent) -> Unit
) {
    @Composable
    fun Content(isLoading: Boolean) {
        // isLoading comes from the caller and not from viewState, so the caller decides which
        // branch is shown.
        if (isLoading) {
            ShoppingListLoadingContent()
        } else {
            LazyColumn(
                Modifier,
                content = ShoppingListLazyContent(
                    viewState = viewState,
                    pickToLightState = pickToLightState,
                    currencyUtil = currencyUtil,
                    eventConsumer = eventConsumer,
                    pickToLightConsumer = pickToLightConsumer
                )
            )
        }
    }
}
