/*
 * Adds skip-payment notifications alongside an UpdateStep result whose target step is
 * SkipPaymentLoading; every other result passes through unchanged.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class SkipPaymentNotificationsMergeMapper(
    private val result: Shop2BagResult,
    private val vm: Shop2BagVM
) : Function<Shop2BagState, Observable<Shop2BagResult>> {

    override fun apply(state: Shop2BagState): Observable<Shop2BagResult> {
        if (result !is Shop2BagResult.UpdateStep) {
            return Observable.just(result)
        }

        // currentStepIndex is looked up in the given state's steps, so an index outside that list
        // throws.
        val step = state.steps[result.currentStepIndex]

        return if (step is Shop2BagStep.SkipPaymentLoading) {
            Observable.mergeArray(Observable.just(result), vm.skipPaymentNotifications())
        } else {
            Observable.just(result)
        }
    }
}
