package com.instacart.shopper.best.times

import com.instacart.shopper.navigation.Route

/**
 * Opens the best-times-to-shop screen; source tells where the shopper came from and reaches the
 * screen as a query parameter.
 */
class BestTimesToShopRoute(
  source: String,
) : Route(
  path = "best_times_to_shop",
  queryParams = listOf("source" to source)
)
