/*
 * Logs each item it receives at debug level, using the code owner team's logger when a team is set
 * and TimberLogger otherwise.
 */
package com.instacart.shopper.device.status

import com.instacart.shopper.log.Codeowner_sharedshopper_device_status_checksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object ThrottleLogConsumer : Consumer<Any> {
    override fun accept(nothing: Any) {
        val team: Team? = Codeowner_sharedshopper_device_status_checksimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // A non-null team must have an entry in teamTimberLoggers, or the !! throws.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.d("unsatisfactoryThrottle: $nothing")
    }
}
