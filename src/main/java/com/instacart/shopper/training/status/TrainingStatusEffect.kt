/*
 * One-shot outcomes for the screen: navigate to a route, show a locked-card message, or close.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.navigation.Route

sealed class TrainingStatusEffect {
  data class NavigateToLinkEffect(val route: Route) : TrainingStatusEffect()
  data class ShowCardLockedMessageEffect(val message: String) : TrainingStatusEffect()
  object ScreenClosedEffect : TrainingStatusEffect()
}
