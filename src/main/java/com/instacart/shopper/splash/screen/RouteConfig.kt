/*
 * Pairs a Route with two flags: forResult defaults to false and finish defaults to true.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.navigation.Route

data class RouteConfig(
  val route: Route,
  val forResult: Boolean = false,
  val finish: Boolean = true
)
