/*
 * Route plus a fresh Object id, so equal routes stay unequal.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.navigation.Route

data class Navigation(
    val route: Route.DeepLink,
    val id: Any = Object(),
)
