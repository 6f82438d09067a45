/*
 * Logs a failed replacements fetch at warning level under the InStorePickingOrderItemRepoImpl tag;
 * the message names getShopperOrderItemReplacements. It returns nothing and leaves the error
 * unchanged.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object FetchReplacementsHydraErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
        // Uses the team logger when CODEOWNER is set; the teamTimberLoggers map must hold that
        // team, because !! throws otherwise.
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        logger.tag("InStorePickingOrderItemRepoImpl").w(
            throwable,
            "Request failed for getShopperOrderItemReplacements"
        )
    }
}
