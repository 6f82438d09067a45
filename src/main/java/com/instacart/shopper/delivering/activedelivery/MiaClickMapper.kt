/*
 * Handles Event.MiaClick by waiting for the first view state that passes OnMiaClickFilter and
 * passing it to MiaClickFlatMapper. take(1) stops one click from producing more than one MIA
 * result.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class MiaClickMapper(
    private val vm: ActiveDeliveryVM
) : Function<Event, ObservableSource<out Result>> {

    override fun apply(t: Event): ObservableSource<out Result> {
        // The cast throws for any other event type.
        t as Event.MiaClick
        return vm.viewState
            .filter(OnMiaClickFilter)
            .take(1)
            .flatMap(
                MiaClickFlatMapper(
                    vm = vm
                ),
                false
            )
    }
}
