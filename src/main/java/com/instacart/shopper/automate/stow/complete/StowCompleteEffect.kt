/*
 * One-off effects of the stow-complete screen: show an orientation by id, open a navigation route,
 * or report a possibly null error.
 */
package com.instacart.shopper.automate.stow.complete

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class StowCompleteEffect : MviEffect() {
    data class ShowOrientation(val orientationId: String = "stow_complete") : StowCompleteEffect()
    data class HandleRoute(val route: Route) : StowCompleteEffect()
    data class Error(val error: Throwable?) : StowCompleteEffect()
}
