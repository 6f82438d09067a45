/*
 * Event carrying a navigation Route; as a data class it compares by route.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.navigation.Route

data class RouteEvent(
    val route: Route
) : ViewEvent()
