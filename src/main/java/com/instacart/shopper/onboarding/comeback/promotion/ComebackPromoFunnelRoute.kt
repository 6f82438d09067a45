package com.instacart.shopper.onboarding.comeback.promotion

import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class ComebackPromoFunnelRoute(host: String) : Route(path = host)
