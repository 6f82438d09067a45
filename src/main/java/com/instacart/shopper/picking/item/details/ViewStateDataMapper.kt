/*
 * Unwraps the view state's data for flatMap: a state with data yields one value, and a state
 * without data yields an empty stream.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ViewStateDataMapper : Function<ItemDetailsViewState, Observable<ItemDetailsData>> {
    override fun apply(state: ItemDetailsViewState): Observable<ItemDetailsData> {
        return state.data?.let { Observable.just(it) } ?: Observable.empty()
    }
}
