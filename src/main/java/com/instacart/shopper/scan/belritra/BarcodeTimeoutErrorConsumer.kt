/*
 * Error callback for the barcode wait timer, logging the throwable with the scan code owner's team
 * logger when a team is set, or TimberLogger otherwise.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.log.Codeowner_sharedshopper_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object BarcodeTimeoutErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val team: Team? = Codeowner_sharedshopper_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The !! throws if the team has no entry in teamTimberLoggers.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(t, "Error in barcode timeout")
    }
}
