/*
 * Logs a failed custom-item change as a warning, using the owning team's logger when a codeowner
 * is set and the default TimberLogger otherwise.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal object CustomItemChangeErrorLogger : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    val team = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag("InStorePickingOrderItemRepoImpl").w(error, "Change custom item failed")
  }
}
