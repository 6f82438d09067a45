/*
 * Effects from the badge view model; Navigate carries a help-center screen route the activity
 * opens.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class IdentificationBadgeEffect : MviEffect() {
  data class Navigate(val route: Route.HelpCenter.Screen) : IdentificationBadgeEffect()
}
