/*
 * Turns a BarcodeFailed event into a single analytics call made against the first view state the
 * view model emits.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable

internal class BarcodeFailedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.BarcodeFailed, Observable<Unit>> {

    override fun apply(t: CheckoutPaymentBypassEvent.BarcodeFailed): Observable<Unit> {
        return vm.viewState
            .take(1)
            .map(BarcodeFailedAnalyticsMapper(vm))
    }
}
