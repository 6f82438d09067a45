/*
 * Side effects the screen emits; the only one is navigation to a deep link.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.navigation.Route

sealed class ResponsesProxyEffect {
    data class RouteEffect(val route: Route.DeepLink) : ResponsesProxyEffect()
}
