package com.instacart.shopper.checkout.payment.bypass

internal class BarcodeFailedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.BarcodeFailed, Any> {

    override fun apply(t: CheckoutPaymentBypassEvent.BarcodeFailed): Any {
        // take(1) uses only the current state, so each failure is tracked once.
        return vm.viewState
            .take(1)
            .map(BarcodeFailedAnalyticsMapper(vm))
    }
}
