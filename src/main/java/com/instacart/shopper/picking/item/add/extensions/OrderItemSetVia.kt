/*
 * Maps an integer code to the OrderItemSetVia constant whose sortPriority equals it. An unmatched
 * code is logged at debug and warning level and resolves to SCANNER instead of failing, so callers
 * always get a non-null value.
 */
package com.instacart.shopper.picking.item.add.extensions

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_addimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

fun orderItemSetVia(via: Int): ISOrderItem.OrderItemSetVia {
    val pickedVia = ISOrderItem.OrderItemSetVia.values()
    // If two constants share a sortPriority, associateBy keeps the later one. The map is rebuilt
    // on every call.
    val pickedViaById = pickedVia.associateBy { it.sortPriority }

    val orderItemPickedVia = pickedViaById[via]
    if (orderItemPickedVia == null) {
        // Use the owning team's logger when one is registered, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_picking_item_addimpl.CODEOWNER
        val debugLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        debugLogger.d("FUL-122864: item add - via is missed from Route ($via)")
        val warningLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        warningLogger.w(Throwable("FUL-122864: picked_via is null"))
        // Fall back to the scanner when the value is unknown
        return ISOrderItem.OrderItemSetVia.SCANNER
    }
    return orderItemPickedVia
}
