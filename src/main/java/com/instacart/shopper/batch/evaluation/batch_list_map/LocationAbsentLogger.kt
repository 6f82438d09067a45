/*
 * Logs a warning when an optional current-location emission is empty; a present value passes
 * through with no effect.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

import com.instacart.shopper.common.ISOptional

internal object LocationAbsentLogger : Consumer<ISOptional<*>> {

    override fun accept(t: ISOptional<*>) {
        if (!t.isPresent) {
            val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
            // The logger is the team's entry in teamTimberLoggers when CODEOWNER is set, else
            // TimberLogger; a team missing from that map makes the !! throw.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w("Expected a valid current location but we have an " +
                "emission without current location")
        }
    }
}
