/*
 * Carries the only result type: a request to navigate to a Route.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class Result : MviResult() {
    class NavigateToResult(
        val route: Route
    ): Result()
}
