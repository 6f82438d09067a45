/*
 * Declares the one effect the intro screen emits: navigation to a route, plus a boolean flag.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BagPreparationIntroEffect : MviEffect() {
    data class Navigate(
        val route: Route,
        val useNewNavigation: Boolean,
    ) : BagPreparationIntroEffect()
}
