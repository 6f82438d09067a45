/*
 * Delegates each LoadEvent to the view model's getLoadResult, so a stream operator that takes a
 * Function can call that method for each load event.
 */
package com.instacart.shopper.store_status.order_details

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class LoadEventToResult(private val vm: OrderDetailsVm): Function<OrderDetailsEvent.LoadEvent, ObservableSource<OrderDetailsResult>> {
    override fun apply(t: OrderDetailsEvent.LoadEvent): ObservableSource<OrderDetailsResult> {
        return vm.getLoadResult(t)
    }
}
