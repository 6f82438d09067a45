/*
 * Adapts ShoppingListViewModel to a function type: each shopping list event goes directly to
 * processInput.
 */
package com.instacart.shopper.shopping.list

class ProcessShoppingListInputFunction(shoppingListViewModel: ShoppingListViewModel) :
    Function1<ShoppingListEvent, Unit> {
    private val vm = shoppingListViewModel

    override fun invoke(event: ShoppingListEvent) {
        vm.processInput(event)
    }
}
