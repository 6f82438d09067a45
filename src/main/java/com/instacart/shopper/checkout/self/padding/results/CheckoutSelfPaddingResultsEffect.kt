/*
 * Defines the screen's one-shot effects; the only one is a redirect carrying a route.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutSelfPaddingResultsEffect : MviEffect() {
    data class Redirect(val route: Route) : CheckoutSelfPaddingResultsEffect()
}
