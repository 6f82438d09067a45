/*
 * One-off effects for an issues list: an error to report, or a deep link route to open.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class IssuesListEffect : MviEffect() {

    data class ErrorEffect(val throwable: Throwable?) : IssuesListEffect()

    data class RouteEffect(val route: Route.DeepLink) : IssuesListEffect() {
        /**
         * The hash uses only the link URL, while the generated equals still compares the whole
         * route.
         */
        override fun hashCode(): Int {
            return route.url.hashCode()
        }
    }
}
