package com.instacart.shopper.ids.compose.playground

import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route but the screen's title; the route is the path.
 */
class CompotePlaygroundRoute(
    route: String,
    val title: String,
) : Route(path = route)
