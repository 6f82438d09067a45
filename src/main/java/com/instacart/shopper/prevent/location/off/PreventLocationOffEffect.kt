/*
 * One-off effects the view model emits for the activity to act on. They close the screen, open
 * settings, request permission for a given screen state, or open a web-view route.
 */
package com.instacart.shopper.prevent.location.off

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class PreventLocationOffEffect : MviEffect() {
  class Finish : PreventLocationOffEffect()

  data class OnOpenLocationSettingsClicked(val shouldNavigateToAppSettings: Boolean) :
    PreventLocationOffEffect()

  class CheckForPermissions(val screenState: PreventLocationOffScreenState) :
    PreventLocationOffEffect()

  data class RouteViewEffect(val route: Route.WebViewRoute) :
    PreventLocationOffEffect()
}
