/*
 * Defines the one-off effects the promotion details view model emits; the activity opens each
 * Navigate route as an activity.
 */
package com.instacart.shopper.promotion.details

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class PromotionDetailsEffect: MviEffect() {
    data class Navigate(val route: Route.DeepLink): PromotionDetailsEffect()
}
