/*
 * A side effect that launches photo capture and carries the navigation route to open.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
    data class LaunchPhotoCapture(
        val route: Route
    ) : Effect()
}
