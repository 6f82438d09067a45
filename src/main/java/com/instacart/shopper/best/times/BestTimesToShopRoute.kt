package com.instacart.shopper.best.times

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds no behaviour; every constructor argument is passed unchanged to Route.
 */
class BestTimesToShopRoute(
  name: String,
  path: String,
  title: String,
  segments: List<String>,
  arguments: Map<String, String>,
  defaults: Map<String, String>,
  bundle: Bundle?,
  flags: Int,
) : Route(name, path, title, segments, arguments, defaults, bundle, flags)
