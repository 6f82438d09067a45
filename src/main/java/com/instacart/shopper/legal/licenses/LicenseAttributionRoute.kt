package com.instacart.shopper.legal.licenses

import android.os.Bundle

import com.instacart.shopper.navigation.Route

class LicenseAttributionRoute : Route {
  /**
   * Passes every argument unchanged to Route; this class adds no fields or behavior.
   */
  constructor(
    method: String,
    host: String,
    path: String,
    query: List<String>,
    params: Map<String, String>,
    fragment: Map<String, String>,
    requestBundle: Bundle?,
    firstSegment: Int
  ) : super(
    method,
    host,
    path,
    query,
    params,
    fragment,
    requestBundle,
    firstSegment
  )
}
