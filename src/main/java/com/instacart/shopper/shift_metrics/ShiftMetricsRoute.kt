package com.instacart.shopper.shift_metrics

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Passes every argument unchanged to Route and adds no state or behavior.
 */
class ShiftMetricsRoute(
  path: String,
  title: String,
  subtitle: String,
  segments: List<String>,
  queryParams: Map<String, String>,
  pathParams: Map<String, String>,
  extras: Bundle,
  flags: Int
) : Route(path, title, subtitle, segments, queryParams, pathParams, extras, flags)
