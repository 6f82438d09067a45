package com.instacart.shopper.metrics.summary

import com.instacart.shopper.navigation.Route

/**
 * Two instances with the same route still compare unequal because of id.
 */
data class Navigation(
    val route: Route.HelpCenter.Screen,
    // assures state change every navigation regardless of destination
    val id: Any = Any()
)
