package com.instacart.shopper.onboarding.walkthrough


import com.instacart.shopper.navigation.Route

/**
 * host is the route's path and path its sub-path.
 */
class WalkthroughRoute(host: String, path: String) : Route(path = host, subPath = path)
