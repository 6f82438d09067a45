/*
 * Logs that the barcode was displayed, using the same payload shape as the failure mapper, and
 * answers with an effect asking the screen to brighten.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics

class BarcodeLoadedAnalyticsMapper(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<Any, CheckoutPaymentBypassResult.Effect> {

    override fun apply(t: Any): CheckoutPaymentBypassResult.Effect {
        t as CheckoutPaymentBypassState

        val data = t.analyticsData
        vm.analytics.barcodeDisplayed(
            CheckoutAnalytics.BarcodeTrackingPayload(
                vm.batchId.value,
                vm.deliveryId,
                data?.warehouseId,
                data?.warehouseLocationId,
                data?.trackingCard
            )
        )

        // Every call yields BrightenScreen, whatever analyticsData holds, even when it is null.
        return CheckoutPaymentBypassResult.Effect(CheckoutPaymentBypassEffect.BrightenScreen)
    }
}
