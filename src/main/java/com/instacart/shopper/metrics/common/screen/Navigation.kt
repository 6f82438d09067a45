package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.navigation.Route

// The id gives each navigation its own identity, so repeated routes are not treated as equal
data class Navigation(val route: Route, val id: Any = Any())
