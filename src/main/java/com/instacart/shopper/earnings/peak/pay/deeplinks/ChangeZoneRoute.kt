package com.instacart.shopper.earnings.peak.pay.deeplinks

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Route with no behaviour of its own; every value is passed straight to Route.
 */
class ChangeZoneRoute : Route {
  constructor(
    name: String,
    path: String,
    host: String,
    segments: List<String>,
    params: Map<String, String>,
    headers: Map<String, String>,
    extras: Bundle,
    flags: Int
  ) : super(name, path, host, segments, params, headers, extras, flags) {
  }
}
