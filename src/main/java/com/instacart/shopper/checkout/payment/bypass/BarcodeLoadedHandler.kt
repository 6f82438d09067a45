/*
 * Maps a BarcodeLoaded event to one BrightenScreen effect, logging the display against the first
 * view state the view model emits.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable

internal class BarcodeLoadedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.BarcodeLoaded, Observable<CheckoutPaymentBypassResult.Effect>> {

    override fun apply(t: CheckoutPaymentBypassEvent.BarcodeLoaded): Observable<CheckoutPaymentBypassResult.Effect> {
        return vm.viewState
            .take(1)
            .map(BarcodeLoadedAnalyticsMapper(vm))
    }
}
