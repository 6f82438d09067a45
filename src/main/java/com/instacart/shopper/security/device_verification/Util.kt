/*
 * Resolves the logger for device attestation code, preferring the codeowner team's logger and
 * tagging its output "device-attestation".
 */
package com.instacart.shopper.security.device_verification

import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal fun logger(): Logger {
  val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
  // A non-null team that is absent from teamTimberLoggers throws at !! instead of falling back to
  // TimberLogger.
  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
  return logger.tag("device-attestation")
}
