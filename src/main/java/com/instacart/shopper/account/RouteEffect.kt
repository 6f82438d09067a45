/*
 * An account effect that carries the navigation Route to go to.
 */
package com.instacart.shopper.account

import com.instacart.shopper.navigation.Route

data class RouteEffect(
    val route: Route
): AccountEffect()
