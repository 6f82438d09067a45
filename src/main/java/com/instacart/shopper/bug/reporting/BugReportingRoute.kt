package com.instacart.shopper.bug.reporting

import com.instacart.shopper.navigation.Route

/**
 * Passes the screen name to Route as its path unchanged and adds no fields of its own.
 */
class BugReportingRoute(
  screenName: String,
) : Route(path = screenName)
