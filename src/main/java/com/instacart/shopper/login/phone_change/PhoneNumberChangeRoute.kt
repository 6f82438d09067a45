package com.instacart.shopper.login.phone_change

import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class PhoneNumberChangeRoute(intentSource: String) : Route(path = intentSource)
