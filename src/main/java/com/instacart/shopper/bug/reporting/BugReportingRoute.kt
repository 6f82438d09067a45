package com.instacart.shopper.bug.reporting

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Passes every deep-link part to Route unchanged and adds no fields of its own.
 */
class BugReportingRoute(
  path: String?,
  name: String?,
  host: String?,
  pathSegments: List<String>?,
  queryParams: Map<String, String>?,
  fragmentParams: Map<String, String>?,
  extras: Bundle?,
  flags: Int
) : Route(path, name, host, pathSegments, queryParams, fragmentParams, extras, flags)
