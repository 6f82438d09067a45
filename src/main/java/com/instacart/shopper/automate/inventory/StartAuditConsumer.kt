/*
 * Runs as the success callback of startAudit. It logs that the cycle-count item list opened and
 * marks cycle count as the last accessed flow on the repo's FlowTracker; the emitted route is
 * ignored.
 */
package com.instacart.shopper.automate.inventory

import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_inventoryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Consumer

internal class StartAuditConsumer(private val inventoryRepo: InventoryRepoImpl) :
  Consumer<Route> {

  override fun accept(route: Route) {
    val team = Codeowner_sharedshopper_automate_inventoryimpl.CODEOWNER
    // A non-null team must have an entry in teamTimberLoggers, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("Inventory: Cycle counts item list opened")
    inventoryRepo.flowTracker.setLastAccessedFlow(Flow.ULTRAFAST_CYCLE_COUNT)
  }
}
