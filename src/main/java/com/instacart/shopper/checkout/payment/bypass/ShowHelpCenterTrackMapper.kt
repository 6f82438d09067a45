/*
 * Handles a help-center request from a view state. It logs a contact-support event with the
 * state's warehouse, location and payment-method analytics, then returns an Effect that navigates
 * to the general help center screen.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import io.reactivex.rxjava3.functions.Function

class ShowHelpCenterTrackMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function< CheckoutPaymentBypassState, CheckoutPaymentBypassResult> {
    override fun apply(t: CheckoutPaymentBypassState): CheckoutPaymentBypassResult {


        vm.analytics.trackContactSupport(
            batchId = vm.batchId.value,
            orderDeliveryId = vm.deliveryId,
            warehouseId = t.analyticsData?.warehouseId,
            warehouseLocationId = t.analyticsData?.warehouseLocationId,
            presentedPaymentMethod = t.analyticsData?.paymentMethod ?: "",
        )

        return Route.HelpCenter
            .Screen(
                screenName = "general",
                grouping = ISHelpCenterScreen.General.grouping,
            )
            .let { route -> CheckoutPaymentBypassEffect.Navigate(route) }
            .let { effect -> CheckoutPaymentBypassResult.Effect(effect) }
    }
}
