/*
 * Logs a failed partial-quantity replacement add as an error, with the batch, delivery, original
 * shopper order item and substitute item ids attached as structured LogValue fields. It holds only
 * those ids, so each instance is built for one request.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

class AddPartialQuantityReplacementErrorLogger(
    val batchId: Long,
    val deliveryId: Long,
    val originalShopperOrderItemId: Long,
    val substituteItemId: Long,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
        // Uses the team logger when a code owner is set; the teamTimberLoggers map must hold that
        // team, because !! throws otherwise.
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        logger.tag("InStorePickingOrderItemRepoImpl").e(
            throwable,
            "Add partial quantity replacement failed",
            LogValue("batch_id", batchId),
            LogValue("delivery_id", deliveryId),
            LogValue("original_shopper_order_item_id", originalShopperOrderItemId),
            LogValue("substitute_item_id", substituteItemId),
        )
    }
}
