/*
 * On a footer press, takes the first view state and, if the button is enabled, logs delivery
 * finished and then finishes the delivery.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class FooterButtonPressedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.FooterButtonPressed, ObservableSource<CheckoutPaymentBypassResult.Effect>> {

    override fun apply(t: CheckoutPaymentBypassEvent.FooterButtonPressed): Observable<CheckoutPaymentBypassResult.Effect> {
        return vm.viewState
            .take(1)
            .filter(FooterButtonEnabledPredicate)
            .map(FooterButtonStateMapper(vm))
            .switchMap(DeliveryFinishedHandler(vm))
    }
}
