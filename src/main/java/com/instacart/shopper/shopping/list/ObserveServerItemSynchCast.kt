package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Narrows an emitted value to Observable; any other type throws ClassCastException.
 */
object ObserveServerItemSynchCast : Function<Any, Observable<ShoppingListResult>> {
    override fun apply(cast: Any): Observable<ShoppingListResult> {
        return cast as Observable<ShoppingListResult>
    }
}
