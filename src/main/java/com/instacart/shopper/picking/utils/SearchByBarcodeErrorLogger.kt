/*
 * An RxJava Consumer that logs whatever it receives as a warning with a fixed message, using the
 * team's logger when a code owner is set.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

object SearchByBarcodeErrorLogger: Consumer<Any> {
    override fun accept(any: Any) {
        val team: Team? = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        // Use the owning team's logger when one is registered, else the default logger
        val logger: Logger = if (team != null) {
            // Throws if no logger is registered for the team or the registered one is not a
            // TimberLogger.
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        // The received value must be a Throwable; anything else makes this cast throw.
        logger.w(any as Throwable, "ItemMarkFoundControllerImpl markFoundOrQuantify failed")
    }
}
