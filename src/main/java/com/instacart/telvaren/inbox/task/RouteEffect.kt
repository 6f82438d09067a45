/*
 * Task effect holding a navigation Route, separate from the summary package's RouteEffect.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.shopper.navigation.Route

internal data class RouteEffect(val route: Route) : TaskEffect()
