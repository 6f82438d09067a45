/*
 * Effect carrying the Route to navigate to, wrapped as a ViewEffect.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.navigation.Route

data class RouteViewEffect(
    val route: Route,
): ViewEffect()
