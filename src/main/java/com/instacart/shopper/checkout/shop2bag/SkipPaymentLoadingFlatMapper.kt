/*
 * Lets a bypass update through only while the state's current step is SkipPaymentLoading; for any
 * other step it emits nothing.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

internal class SkipPaymentLoadingFlatMapper(
    private val result: Shop2BagResult.BypassUpdate
) : Function<Shop2BagState, Observable<Shop2BagResult.BypassUpdate>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(state: Shop2BagState): Observable<Shop2BagResult.BypassUpdate> {
        return if (state.currentStep is Shop2BagStep.SkipPaymentLoading) {
            Observable.just(result)
        } else {
            // An empty Observable completes immediately, so a flatMap caller simply drops the
            // update for other steps.
            ObservableEmpty.INSTANCE as Observable<Shop2BagResult.BypassUpdate>
        }
    }
}
