/*
 * Defines the one-shot side effects of the bypass checkout flow as a sealed hierarchy, so a `when`
 * over them can be exhaustive. The effects cover toggling screen brightness, loading and failure
 * reporting that carry the checkout metadata, and batch outcomes keyed by batch id. They also
 * cover navigation to the scan-code route or the delivery items route.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

sealed class BypassCheckoutEffect : MviEffect() {
    data class ToggleBrightness(val enable: Boolean) : BypassCheckoutEffect()
    data class ScreenLoad(val metaBypassCheckout: OmegaStateBypassCheckout.MetaBypassCheckout) : BypassCheckoutEffect()
    data class BypassActionRequired(val batchId: Long) : BypassCheckoutEffect()
    data class BypassFailure(val meta: OmegaStateBypassCheckout.MetaBypassCheckout) : BypassCheckoutEffect()
    /**
     * This has the same payload as BypassFailure, so handlers can tell the two apart only by their
     * class.
     */
    data class ShopperIndicatedBypassFailure(val meta: OmegaStateBypassCheckout.MetaBypassCheckout) : BypassCheckoutEffect()
    data class BatchCancelled(
        val batchId: Long,
        // Result code reported when the batch is cancelled during bypass checkout
        val requestCode: Int = 914
    ) : BypassCheckoutEffect()

    data class NavigateTo(val route: Route.Checkout.ScanCode) : BypassCheckoutEffect()
    data class NavigateToDeliveryItemsScreen(val route: OrderItemsRoute) : BypassCheckoutEffect()
}
