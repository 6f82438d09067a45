package com.instacart.shopper.checkout.payment.bypass

internal class BarcodeLoadedHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.BarcodeLoaded, Any> {

    override fun apply(t: CheckoutPaymentBypassEvent.BarcodeLoaded): Any {
        // take(1) uses only the current state, so each load is tracked once.
        return vm.viewState
            .take(1)
            .map(BarcodeLoadedAnalyticsMapper(vm))
    }
}
