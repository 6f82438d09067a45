/*
 * A no-argument callback that sends a new TabBackendIssueServiceMessageEvent to the shopping list
 * consumer on each call.
 */
package com.instacart.shopper.shopping.list

internal class TabBackendIssueServiceMessageAction(
    private val eventConsumer: (ShoppingListEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(ShoppingListEvent.TabBackendIssueServiceMessageEvent())
    }
}
