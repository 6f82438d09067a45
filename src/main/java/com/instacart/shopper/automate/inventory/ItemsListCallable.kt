/*
 * Builds the cycle-count item list route with the id "items_list" and no items, for startAudit.
 */
package com.instacart.shopper.automate.inventory

import com.instacart.shopper.navigation.Route
import java.util.concurrent.Callable

internal class ItemsListCallable : Callable<Route> {
  override fun call(): Route {
    return Route.Automate.CycleCounts.ItemsList("items_list", emptyList())
  }
}
