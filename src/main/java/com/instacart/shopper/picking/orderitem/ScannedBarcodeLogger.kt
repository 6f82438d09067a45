/*
 * Logs an error when an item recorded as set by the scanner arrives with an empty scan list,
 * tagging it with the shopper order item id; every other case does nothing.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

internal class ScannedBarcodeLogger(
    private val via: ISOrderItem.OrderItemSetVia?,
    private val itemId: Long,
    private val orderItemId: Long?
) : Consumer<List<ISOrderItemScan>> {
    override fun accept(scans: List<ISOrderItemScan>) {
        // Both conditions must hold: items set any other way, and scanner items with at least one
        // scan, produce no log.
        if (via == ISOrderItem.OrderItemSetVia.SCANNER && scans.isEmpty()) {
            // Use the owning team's logger when one is registered
            val team = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // The !! requires a logger registered under the team; a missing entry throws
                // NullPointerException from inside accept.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.e(
                InstoreMissingScansException(itemId),
                null,
                LogValue(
                    "shopper_order_item_id",
                    orderItemId ?: -1L
                )
            )
        }
    }
}
