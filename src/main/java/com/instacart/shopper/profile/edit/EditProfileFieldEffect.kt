/*
 * One-off screen actions: closing the screen, or navigating to a route with an optional request
 * code.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.navigation.Route

sealed class EditProfileFieldEffect {
    object CloseScreen : EditProfileFieldEffect()
    data class NavigateToRoute(val route: Route, val requestCode: Int?) : EditProfileFieldEffect()
}
