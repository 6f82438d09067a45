package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

object ContinueShoppingClickedMapper : Function<ShoppingListEvent.ContinueShoppingClickedEvent, ShoppingListResult> {
    override fun apply(t: ShoppingListEvent.ContinueShoppingClickedEvent): ShoppingListResult {
        t as ShoppingListEvent.ContinueShoppingClickedEvent
        return ShoppingListResult.TabSelectedResult(PickingListState.TODO)
    }
}
