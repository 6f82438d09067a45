/*
 * Returns a logger tagged "safety-alert". It uses the owning team's registered logger when a
 * codeowner team is set, and falls back to TimberLogger otherwise.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alert_dataimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal fun logger(): Logger {
    // Use the owning team's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_safety_alert_dataimpl.CODEOWNER
    // A non-null team must be a key in teamTimberLoggers; otherwise the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    return logger.tag("safety-alert")
}
