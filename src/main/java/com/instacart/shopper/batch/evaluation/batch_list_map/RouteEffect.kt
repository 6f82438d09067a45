/*
 * An effect wrapping a Route, with data class equality following the route's own equals.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.Route

data class RouteEffect(val route: Route) : BatchListMapEffect()
