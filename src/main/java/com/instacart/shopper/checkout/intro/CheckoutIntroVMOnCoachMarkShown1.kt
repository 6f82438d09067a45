/*
 * Only after the driver-setting update completes does andThen emit the single result; if the
 * update fails, the error propagates and no CoachMarkShown is emitted.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Increments the stored multi-batch coach mark count, then emits [CheckoutIntroResult.CoachMarkShown].
 */
class CheckoutIntroVMOnCoachMarkShown1(
    private val vm: CheckoutIntroVM
) : Function<CheckoutIntroEvent.CoachMarkShown, ObservableSource<CheckoutIntroResult.CoachMarkShown>> {
    override fun apply(t: CheckoutIntroEvent.CoachMarkShown) =
        vm.driverRepoApi.updateDriverSetting {
            // The new value is derived from the settings passed into the lambda, so each event
            // raises the count by one, for example from 2 to 3.
            it.copy(checkoutIntroMultiBatchCoachMarkCount = it.checkoutIntroMultiBatchCoachMarkCount + 1)
        }.andThen(Observable.just(CheckoutIntroResult.CoachMarkShown()))
}
