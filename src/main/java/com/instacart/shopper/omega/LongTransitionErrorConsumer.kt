/*
 * Logs a long-transition timer error at debug level through the omega team logger, or through
 * TimberLogger when no code owner is set; it does not rethrow.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.log.Codeowner_sharedshopper_omegaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

internal object LongTransitionErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val team = Codeowner_sharedshopper_omegaimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d(throwable, "omega.long_transition_10s timer error")
    }
}
