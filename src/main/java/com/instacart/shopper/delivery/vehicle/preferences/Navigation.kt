package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.navigation.Route

// The unique id keeps two navigations to the same route from being treated as equal
data class Navigation(val route: Route.DeepLink, val id: Any = Any())
