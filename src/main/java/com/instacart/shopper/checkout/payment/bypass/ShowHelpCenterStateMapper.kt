/*
 * Takes only the first view state after a help-center request and turns it into the tracked
 * navigation result.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ShowHelpCenterStateMapper(
    private val vm: CheckoutPaymentBypassVM
): Function<CheckoutPaymentBypassEvent.ShowHelpCenter, ObservableSource<out CheckoutPaymentBypassResult>> {
    override fun apply(t: CheckoutPaymentBypassEvent.ShowHelpCenter): ObservableSource<out CheckoutPaymentBypassResult> = vm.viewState
        .take(1)
        .map(ShowHelpCenterTrackMapper(vm))
}
