/*
 * Writes a tagged debug line when an item search is disposed; BarcodeSearchMapper attaches it to
 * the search's dispose hook. The logger is the code-owner team's when set, and Timber's default
 * otherwise.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Action

class SearchDisposedLogger : Action {
    public override fun run() {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.tag("FUL-178249").d("Disposed search for item")
    }
}
