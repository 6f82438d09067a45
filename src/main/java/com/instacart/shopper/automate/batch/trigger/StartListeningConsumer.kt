/*
 * Logs a verbose BatchTriggers line naming the shopper when the trigger stream is subscribed. It
 * is passed to doOnSubscribe and ignores the Disposable it receives.
 */
package com.instacart.shopper.automate.batch.trigger

import com.instacart.shopper.log.Codeowner_sharedshopper_automate_batch_triggerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class StartListeningConsumer(
    private val shopperId: String
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        val team = Codeowner_sharedshopper_automate_batch_triggerimpl.CODEOWNER
        // When a code owner is set, teamTimberLoggers must contain that team or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("BatchTriggers").v("Start listening for cable car messages for shopper: $shopperId")
    }
}
