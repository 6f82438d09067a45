/*
 * Defines the one effect the results screen can emit: a navigation to a deep-link route.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutInterventionsResultsEffect : MviEffect() {
    data class NavigateToRoute(val route: Route.DeepLink) : CheckoutInterventionsResultsEffect()
}
