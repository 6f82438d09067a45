/*
 * Logs a failed order item change as a warning, tagged "InStorePickingOrderItemRepoImpl". It uses
 * the codeowner team's logger when a team is set and falls back to TimberLogger otherwise.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object PutOrderItemChangeErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or !! throws a
        // NullPointerException.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("InStorePickingOrderItemRepoImpl").w(throwable, "Order item change failed")
    }
}
