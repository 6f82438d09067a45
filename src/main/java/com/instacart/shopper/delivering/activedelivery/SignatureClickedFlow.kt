/*
 * Answers a signature click by waiting for the first view state that passes SignatureStateFilter,
 * then emitting one navigation result.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SignatureClickedFlow(private val vm: ActiveDeliveryVM) : Function<Event.SignatureClicked, ObservableSource<Result>> {
    override fun apply(click: Event.SignatureClicked): ObservableSource<Result> {
        // take(1) makes each click navigate at most once and completes the stream.
        return this@SignatureClickedFlow.vm.viewState
            .filter(SignatureStateFilter)
            .take(1L)
            .map(
                SignatureNavigationMapper(this@SignatureClickedFlow.vm)
            )
    }
}
