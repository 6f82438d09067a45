/*
 * Writes a tagged debug line when an item search succeeds. The SearchResponse it receives is
 * ignored, so the log carries no result details. The logger is the code-owner team's when set, and
 * Timber's default otherwise.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.search.SearchResponse
import io.reactivex.rxjava3.functions.Consumer

object SearchSucceededLogger : Consumer<SearchResponse> {
    public override fun accept(it: SearchResponse) {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.tag("FUL-178249").d("Successfully searched for item")
    }
}
