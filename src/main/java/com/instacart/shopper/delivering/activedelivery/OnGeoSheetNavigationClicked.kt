/*
 * Forwards a geo sheet navigation click to the view model's navigate handler, reading only the
 * state half of the pair and passing true.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class OnGeoSheetNavigationClicked(
    private val vm: ActiveDeliveryVM,
) : Function<Pair<*, ActiveDeliveryState>, ObservableSource<Result>> {
    override fun apply(data: Pair<*, ActiveDeliveryState>): ObservableSource<Result> {
        val state = data.second
        return vm.navigateClicked(state, true)
    }
}
