/*
 * Logs a failure to fetch the auth configuration at error level, through the team's Timber logger
 * when a code owner is set and through the shared TimberLogger otherwise.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.log.Codeowner_sharedshopper_authimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal object AuthConfigurationErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    val team = Codeowner_sharedshopper_authimpl.CODEOWNER
    // The team must have an entry in teamTimberLoggers, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
    logger.e(t, "Error while fetching the auth configuration")
  }
}
