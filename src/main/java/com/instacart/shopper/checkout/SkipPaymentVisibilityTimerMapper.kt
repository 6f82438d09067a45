/*
 * When the skip-payment visibility timer fires, it saves the expired flag for the delivery and
 * emits the matching timer-expired result once the save completes.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SkipPaymentVisibilityTimerMapper(private val vm: CheckoutVM) : Function<Long, Observable<*>> {
    override fun apply(t: Long): Observable<*> {
        return vm.deliveryRepo.updateDeliverySetting(SkipPaymentSettingsUpdate, vm.deliveryId).andThen(Observable.just(CheckoutResult.SkipPaymentVisibilityTimerExpired()))
    }
}
