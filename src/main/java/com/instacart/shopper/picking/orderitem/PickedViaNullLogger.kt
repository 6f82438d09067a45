/*
 * Logs a warning that picked_via is null, exposed as a no-argument function object, and sends it
 * to the owning team's logger when a code owner is set.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal object PickedViaNullLogger : () -> Unit {
    override fun invoke() {
        // Use the owning team's logger when one is assigned, else the default one.
        val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // Any team set as code owner must have an entry in teamTimberLoggers, or this lookup
            // throws.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        // A fresh Throwable carries the caller's stack trace into the warning.
        logger.w(Throwable("FUL-122864: picked_via is null"))
    }
}
