/*
 * Pushes the chosen delivery filter into the items API's selected filter and returns a result
 * carrying the same filter.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

internal class SelectFilterMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.SelectDeliveryFilter, ShoppingListResult> {
    override fun apply(event: ShoppingListEvent.SelectDeliveryFilter): ShoppingListResult {
        // The filter is updated before the result is returned, so both report the same selection.
        viewModel.shoppingListItemsApi.selectedFilter.accept(event.selectedFilter)
        return ShoppingListResult.SelectFilterUpdateResult(event.selectedFilter)
    }

}
