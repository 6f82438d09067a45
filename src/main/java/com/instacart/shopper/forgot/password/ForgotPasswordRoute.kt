package com.instacart.shopper.forgot.password

import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class ForgotPasswordRoute(origin: String) : Route(path = origin)
