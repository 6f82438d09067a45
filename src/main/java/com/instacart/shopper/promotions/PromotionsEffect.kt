/*
 * One-shot effects from the promotions view model; Navigate carries a deep-link route the activity
 * opens.
 */
package com.instacart.shopper.promotions

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class PromotionsEffect : MviEffect() {

    data class Navigate(val route: Route.DeepLink) : PromotionsEffect()
}
