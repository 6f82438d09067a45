/*
 * Side effect the view model emits to open a route. It can also finish the current screen and add
 * Boolean extras to the intent.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class AislePhotoFrictionEffect : MviEffect() {
    data class Navigate(
        val route: Route,
        val shouldFinish: Boolean,
        val params: Map<String, Boolean>
    ) : AislePhotoFrictionEffect()
}
