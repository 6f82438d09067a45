/*
 * Defines the two checkout intro effects: navigating to a route, or showing an orientation by its
 * identifier.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutIntroEffect : MviEffect() {
    data class NavigateTo(val route: Route) : CheckoutIntroEffect()
    data class ShowOrientation(val identifier: String, val skipCompletedCheck: Boolean) : CheckoutIntroEffect()
}
