/*
 * Chooses the safety alert route: a non-blank incident ID leads to SafetyIncidentRoute, while a
 * blank one logs a warning and falls back to OldSafetyIncidentRoute.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route

@Suppress("FunctionName")
fun SafetyAlertRoute(incidentTrackingId: String): Route =
    if (incidentTrackingId.isNotBlank()) {
        SafetyIncidentRoute(incidentTrackingId = incidentTrackingId)
    } else {
        // Use the owning team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_safety_alertpublic.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("safety-alert").w("Launching safety alert without incident ID")
        OldSafetyIncidentRoute(section = "safety", child = "alert")
    }
