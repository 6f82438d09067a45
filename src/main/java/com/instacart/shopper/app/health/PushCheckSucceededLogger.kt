/*
 * Logs a successful push test at verbose level, picking the team's Timber logger when a code owner
 * is set and the default TimberLogger otherwise.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.app.health.v2.NetworkCheckApi
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

object PushCheckSucceededLogger : Consumer<NetworkCheckApi.Status> {
    override fun accept(status: NetworkCheckApi.Status) {
        val team: Team? = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
        // As in the failure logger, a set team missing from teamTimberLoggers throws instead of
        // falling back.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.v("Push notification test SUCCEEDED.")
    }
}
