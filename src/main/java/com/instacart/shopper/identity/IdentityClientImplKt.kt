package com.instacart.shopper.identity

import com.instacart.shopper.log.Codeowner_sharedshopper_identityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

private const val IDENTITY_LOG_TAG = "IdentitySDK"

// Team logger of the identity code owner, falling back to the default Timber logger
internal fun log(): Logger {
  val team: Team? = Codeowner_sharedshopper_identityimpl.CODEOWNER
  // A code owner without an entry in teamTimberLoggers throws here. With no owner, logging falls
  // back to TimberLogger.
  val logger: Logger = if (team != null) {
    teamTimberLoggers[team]!!
  } else {
    TimberLogger
  }
  return logger.tag(IDENTITY_LOG_TAG)
}
