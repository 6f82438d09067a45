/*
 * Writes a tagged debug line, with the throwable, when an item search fails, including on the
 * 12-second timeout. The logger is the code-owner team's when set, and Timber's default otherwise.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

object SearchFailedLogger : Consumer<Throwable> {
    public override fun accept(it: Throwable) {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.tag("FUL-178249").d(it, "Failed to search for item")
    }
}
