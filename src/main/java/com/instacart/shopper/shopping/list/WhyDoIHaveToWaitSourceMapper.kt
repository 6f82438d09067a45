/*
 * Turns a why-do-I-have-to-wait click into a stream that logs and builds the education result from
 * the current view state.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class WhyDoIHaveToWaitSourceMapper(
    private val model: ShoppingListViewModel
) : Function<ShoppingListEvent.ClickWhyDoIHaveToWait, Observable<ShoppingListResult>> {

    override fun apply(t: ShoppingListEvent.ClickWhyDoIHaveToWait): Observable<ShoppingListResult> {
        t as ShoppingListEvent.ClickWhyDoIHaveToWait
        // take(1) uses only the first state emitted after subscription, so later state changes add
        // no results.
        return model.viewState
            .take(1)
            .map(WhyDoIHaveToWaitMapper(model))
    }
}
