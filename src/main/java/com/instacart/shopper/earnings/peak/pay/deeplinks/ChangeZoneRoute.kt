package com.instacart.shopper.earnings.peak.pay.deeplinks

import com.instacart.shopper.navigation.Route

/**
 * Route with no behaviour of its own: the host is the route's path and the path its sub-path.
 */
class ChangeZoneRoute : Route {
  constructor(
    host: String,
    path: String,
    queryParams: List<Pair<String, String>>
  ) : super(path = host, subPath = path, queryParams = queryParams) {
  }
}
