/*
 * Sends a barcode-failed analytics event whose payload joins the view model's batch and delivery
 * ids with warehouse fields from a view state.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics

class BarcodeFailedAnalyticsMapper(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<Any, Unit> {

    override fun apply(it: Any) {
        // Any input that is not a CheckoutPaymentBypassState throws ClassCastException here.
        it as CheckoutPaymentBypassState

        val data = it.analyticsData
        vm.analytics.barcodeFailed(
            CheckoutAnalytics.BarcodeTrackingPayload(
                vm.batchId.value,
                vm.deliveryId,
                data?.warehouseId,
                data?.warehouseLocationId,
                data?.trackingCard
            )
        )
    }
}
