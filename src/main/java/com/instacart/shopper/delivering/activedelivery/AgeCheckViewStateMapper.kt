/*
 * For each age-check click, passes the first emitted view state, together with the event, to
 * AgeCheckRetryTracker, so one click yields one result.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class AgeCheckViewStateMapper(private val vm: ActiveDeliveryVM) : Function<Event.AgeCheckClick, ObservableSource<Result>> {

    override fun apply(t: Event.AgeCheckClick): ObservableSource<Result> {
        return vm.viewState
            .take(1)
            .flatMap(AgeCheckRetryTracker(t, vm))
    }
}
