/*
 * Records the add-on item tooltip orientation as completed, stamped with the current time, when
 * the header tooltip is shown.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HeaderTooltipShownMapper(
    private val model: ShoppingListViewModel
) : Function<ShoppingListEvent.HeaderTooltipShown, Observable<ShoppingListResult>> {

    override fun apply(t: ShoppingListEvent.HeaderTooltipShown): Observable<ShoppingListResult> {
        t as ShoppingListEvent.HeaderTooltipShown
        return model.orientationApi.markOrientationCompleted("add_on_item_tooltip", model.trueTime.safeNow())
            .onErrorComplete()
            .andThen(Observable.empty<ShoppingListResult>())
    }
}
