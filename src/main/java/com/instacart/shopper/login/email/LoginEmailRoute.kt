package com.instacart.shopper.login.email

import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
internal class LoginEmailRoute(intentSource: String) : Route(path = intentSource)
