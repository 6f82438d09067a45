/*
 * When invoked, sends the contact help center tab event to the activity's shopping list view
 * model.
 */
package com.instacart.shopper.shopping.list

internal class ContactCareInfoSheetAction(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        activity.shoppingListViewModel.processInput(
            ShoppingListEvent.TabContactHelpCenterEvent()
        )
    }
}
