/*
 * Logs delivery finished with the view model's ids and the state's warehouse fields, then returns
 * Unit so the next step in the chain can start.
 */
package com.instacart.shopper.checkout.payment.bypass

class FooterButtonStateMapper(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<Any, Unit> {

    override fun apply(t: Any) {
        t as CheckoutPaymentBypassState
        vm.analytics.trackDeliveryFinished(
            vm.batchId.value,
            vm.deliveryId,
            t.analyticsData?.warehouseId,
            t.analyticsData?.warehouseLocationId
        )
    }
}
