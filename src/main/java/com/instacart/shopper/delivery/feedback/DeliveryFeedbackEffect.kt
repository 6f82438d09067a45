/*
 * Defines the feedback screen's effects; Navigate carries the route the activity opens.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class DeliveryFeedbackEffect : MviEffect() {
  data class Navigate(val route: Route) : DeliveryFeedbackEffect()
}
