/*
 * Logs a failed tip-thanks worker call at error level with the throwable's localized message. It
 * uses the team logger when a code owner is set and the default logger otherwise, and it is an
 * RxJava Consumer so it can go straight into doOnError.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_positive_reinforcementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal object TipThanksWorkerErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_earnings_positive_reinforcementimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("TipThanksWorker: Error - ${throwable.localizedMessage}")
    }
}
