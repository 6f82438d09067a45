/*
 * Timeout callback that logs a confirmed payment skip, then sends the view model a force-continue
 * event.
 */
package com.instacart.shopper.checkout.payment.bypass

class UpdateForTimeoutAction(
    private val vm: CheckoutPaymentBypassVM,
    private val state: CheckoutPaymentBypassState,
) : () -> Unit {

    override fun invoke() {
        // When analytics data is missing, this sends null ids and an empty payment method.
        vm.analytics.trackSkipPaymentConfirmed(
            vm.batchId.value,
            vm.deliveryId,
            state.analyticsData?.warehouseId,
            state.analyticsData?.warehouseLocationId,
            state.analyticsData?.paymentMethod ?: ""
        )

        vm.processInput(CheckoutPaymentBypassEvent.ForceContinue)
    }
}
