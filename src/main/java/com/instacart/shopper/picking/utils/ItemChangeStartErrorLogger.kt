/*
 * Writes a warning with the throwable when an item change fails to start. It uses the logger
 * registered for the code-owner team when that team is set, and the default Timber logger
 * otherwise.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal object ItemChangeStartErrorLogger : (Throwable) -> Unit {
    public override final fun invoke(it: kotlin.Throwable) {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.w(it, "ItemMarkFoundController - item change start failed")
    }
}
