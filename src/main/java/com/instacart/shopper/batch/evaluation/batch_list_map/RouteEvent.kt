/*
 * An event carrying a Route, with equality and hashing delegated to that route.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.Route

data class RouteEvent(val route: Route): BatchListMapEvent()
