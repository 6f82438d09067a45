/*
 * Success callback of startLocate that marks locate as the last accessed flow and ignores the
 * route itself.
 */
package com.instacart.shopper.automate.inventory

import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Consumer

internal class StartLocateConsumer(private val inventoryRepo: InventoryRepoImpl) :
  Consumer<Route> {
  override fun accept(route: Route) {
    inventoryRepo.flowTracker.setLastAccessedFlow(Flow.ULTRAFAST_LOCATE)
  }
}
