/*
 * Gathers the state a checkout screen needs and derives whether it should still show loading.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateCheckout

data class CheckoutData(
    val isMultiBatch: Boolean,
    val warehouse: CheckoutWarehouse,
    val delivery: CheckoutDelivery,
    val steps: List<CheckoutStep>,
    val meta: OmegaStateCheckout.MetaCheckout,
    val shouldLeaveItemsInCart: Boolean,
    val hasDynamicPinsUiUpdates: Boolean,
    val checkoutVirtualCard: CheckoutVirtualCard,
    val paymentAttempt: PaymentAttemptData,
    val supportRoute: Route.HelpCenter.Screen
) {
    /**
     * Loading applies only when bypass or skip-pay is on, there is no shop-to-bag config, and the
     * process is missing or IN_PROGRESS; a null process gives true, any other status false.
     */
    val isLoading = when {
        delivery.isBypassCheckoutEnabled || delivery.isSkipPayEnabled -> {
            delivery.shopToBagConfig == null &&
                (delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.IN_PROGRESS || delivery.checkoutProcess == null)
        }

        else -> false
    }
}
