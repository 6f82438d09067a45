/*
 * Defines what a bag restage flow can emit: navigation to a home route, or an error whose
 * throwable may be null.
 */
package com.instacart.shopper.picking.bagstaging.restage

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BagRestageEffect : MviEffect() {
    data class NavigateEffect(val route: Route.Home) : BagRestageEffect()
    data class ErrorEffect(val throwable: Throwable?) : BagRestageEffect()
}
