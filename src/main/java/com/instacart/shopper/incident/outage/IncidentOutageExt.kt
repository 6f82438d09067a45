package com.instacart.shopper.incident.outage

import com.instacart.shopper.log.Codeowner_sharedshopper_incident_outageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal fun logError(e: Throwable) {
  // Use the owning team's logger when a code owner is set, else the default one
  val team: Team? = Codeowner_sharedshopper_incident_outageimpl.CODEOWNER
  // The !! throws if the owning team has no logger in teamTimberLoggers; a null error message is
  // logged as "Unknown error".
  val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
  logger.e(e, "IncidentExperience: ${e.message ?: "Unknown error"}")
}
