/*
 * Factory contract for building the shopping list item API from a state transitioner and an event
 * callback.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

interface ShoppingListItemsApi {

    interface Factory {
        /**
         * Returns the concrete ShoppingListItemsApiImpl rather than the interface.
         */
        fun build(
            transitioner: OmegaStateTransitioner,
            callback: (event: ShoppingListEvent) -> Unit
        ): ShoppingListItemsApiImpl
    }
}
