/*
 * Handles the can't-scan press by first logging it with the view model's cached warehouse ids. It
 * then shows the sheet attached to the event, or navigates to the general help center screen when
 * there is none.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class CantScanHandler(
    private val vm: CheckoutPaymentBypassVM
) : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.CantScanPressed, CheckoutPaymentBypassResult> {

    override fun apply(t: CheckoutPaymentBypassEvent.CantScanPressed): CheckoutPaymentBypassResult {
        vm.analytics.trackCantScanCodePressed(vm.batchId.value, vm.cachedWarehouseId, vm.cachedWarehouseLocationId)
        val sheet = t.sheet
        // Example: a null sheet yields a Navigate effect to Route.HelpCenter.Screen, while a
        // non-null sheet becomes a CantScanPressed result carrying it.
        return if (sheet != null) {
            CheckoutPaymentBypassResult.CantScanPressed(sheet)
        } else {
            CheckoutPaymentBypassResult.Effect(
                CheckoutPaymentBypassEffect.Navigate(
                    Route.HelpCenter.Screen(
                        "general",
                        ISHelpCenterScreen.General.grouping
                    )
                )
            )
        }
    }
}
