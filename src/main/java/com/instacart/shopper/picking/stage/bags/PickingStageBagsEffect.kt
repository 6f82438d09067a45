/*
 * Defines the view model's one-off effects; Navigate carries a route and whether to replace the
 * activity or open the route for a result.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class PickingStageBagsEffect: MviEffect() {
    data class Navigate(val route: Route, val useNewNavigation: Boolean): PickingStageBagsEffect()
}
