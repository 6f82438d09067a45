package com.instacart.shopper.consent.support.ui.sdks


import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class ConsentSdksRoute(originScreen: String) : Route(path = originScreen)
