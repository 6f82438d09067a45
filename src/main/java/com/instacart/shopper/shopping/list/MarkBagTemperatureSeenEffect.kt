/*
 * Records locally, through the shopping list view model, that the bag temperature sorting
 * orientation was seen.
 */
package com.instacart.shopper.shopping.list

internal class MarkBagTemperatureSeenEffect(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        activity.shoppingListViewModel.processInput(
            ShoppingListEvent.MarkBagTemperatureSortingOrientationSeenLocally()
        )
    }
}
