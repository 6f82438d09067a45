/*
 * Defines one-off effects from the removed ratings view model: navigating to a deep link route, or
 * an error whose content is optional.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class RemovedRatingsEffect : MviEffect() {
    data class Navigate(val route: Route.DeepLink) : RemovedRatingsEffect()
    data class Error(val errorContent: ISErrorContent? = null) : RemovedRatingsEffect()
}
