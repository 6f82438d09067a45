/*
 * Writes a tagged debug line when the search Single is subscribed, marking the start of an item
 * search. It runs before the request is made. The logger is the code-owner team's when set, and
 * Timber's default otherwise.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object SearchStartedLogger : Consumer<Disposable> {
    public override fun accept(it: Disposable) {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.tag("FUL-178249").d("Searching for item")
    }
}
