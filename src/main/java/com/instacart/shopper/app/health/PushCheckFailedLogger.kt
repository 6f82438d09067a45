/*
 * Logs a failed push test with its throwable at warning level, using the team's Timber logger when
 * a code owner is set and the default TimberLogger otherwise.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object PushCheckFailedLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val team: Team? = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
        // A set team with no entry in teamTimberLoggers throws here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(t, "Push notification test FAILED.")
    }
}
