/*
 * One-time outputs of the view model that the activity acts on: opening a deep-link route, or
 * closing the screen on error.
 */
package com.instacart.shopper.training.status.confirmation

import com.instacart.shopper.navigation.Route

sealed class TrainingStatusConfirmationEffect {

    data class ErrorEffect(val error: Throwable) : TrainingStatusConfirmationEffect()

    data class RouteEffect(val route: Route.DeepLink) : TrainingStatusConfirmationEffect() {
        override fun toString(): String = "RouteEffect(route=$route)"
    }
}
