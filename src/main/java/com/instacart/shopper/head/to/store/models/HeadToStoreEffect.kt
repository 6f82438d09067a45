package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

/**
 * One-off work the screen does for the view model: open a map app, show an orientation, or start
 * another screen (and finish this one when asked).
 */
sealed class HeadToStoreEffect : MviEffect() {
    data class OpenMapAppEffect(val address: String) : HeadToStoreEffect()

    data class ShowOrientationEffect(val orientation: Orientation) : HeadToStoreEffect()

    data class RouteEffect(val route: Route?, val finishActivity: Boolean) : HeadToStoreEffect()
}
