/*
 * Logs a verbose BatchTriggers line naming the shopper when the trigger stream is disposed. It is
 * the doOnDispose action paired with StartListeningConsumer.
 */
package com.instacart.shopper.automate.batch.trigger

import com.instacart.shopper.log.Codeowner_sharedshopper_automate_batch_triggerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Action

class StopListeningAction(
    private val shopperId: String
) : Action {

    override fun run() {
        val team = Codeowner_sharedshopper_automate_batch_triggerimpl.CODEOWNER
        // Picks the same logger as the start consumer, so start and stop lines land together.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("BatchTriggers").v("Stop listening for cable car messages for shopper: $shopperId")
    }
}
