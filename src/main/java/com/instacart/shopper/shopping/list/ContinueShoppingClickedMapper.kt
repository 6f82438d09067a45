package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

object ContinueShoppingClickedMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as ShoppingListEvent.ContinueShoppingClickedEvent
        return ShoppingListResult.TabSelectedResult(PickingListState.TODO)
    }
}
