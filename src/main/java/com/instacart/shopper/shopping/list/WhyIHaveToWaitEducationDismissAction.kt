/*
 * Sheet dismiss callback that forwards a DismissWhyIHaveToWaitSheet event to the view model.
 */
package com.instacart.shopper.shopping.list

internal class WhyIHaveToWaitEducationDismissAction(private val model: ShoppingListViewModel) : () -> Unit {
    override fun invoke() {
        model.processInput(ShoppingListEvent.DismissWhyIHaveToWaitSheet())
    }
}
