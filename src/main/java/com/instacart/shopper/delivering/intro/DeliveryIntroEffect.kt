/*
 * One-off effects of the delivery intro screen: opening a route, or showing the orientations with
 * the given ids, optionally forced.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class DeliveryIntroEffect : MviEffect() {
    data class LaunchRoute(val route: Route) : DeliveryIntroEffect()
    data class ShowOrientation(
        val orientationIds: List<String>,
        val forceShow: Boolean
    ) : DeliveryIntroEffect()
}
