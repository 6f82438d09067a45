package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.navigation.Route

/**
 * Not a data class; instances compare by identity.
 */
class RouteEffect(val route: Route): HomeEffect()
