/*
 * When the payment timer fires, it saves the expired flag for the delivery and emits a
 * timer-expiry result only after that save completes.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenEntryTimerMapper(private val vm: CheckoutVM) : Function<Long, Observable<*>> {
    override fun apply(t: Long): Observable<*> {
        return vm.deliveryRepo.updateDeliverySetting(ScreenEntrySettingsUpdate, vm.deliveryId).andThen(Observable.just(CheckoutResult.ScreenEntryTimerExpiry()))
    }
}
