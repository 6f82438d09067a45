/*
 * Asks the view model to reload data for the activity's current UI mode.
 */
package com.instacart.shopper.shopping.list

internal class ReloadDataEffect(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        activity.shoppingListViewModel.processInput(ShoppingListEvent.ReloadDataEvent(activity.getShoppingListUIMode()))
    }
}
