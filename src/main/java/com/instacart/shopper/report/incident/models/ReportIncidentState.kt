/*
 * Screen state whose defaults start in loading, with no alert and no incident loaded.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.design.compose.organisms.specs.AlertSpec

data class ReportIncidentState(
    val isLoading: Boolean = true,
    val alertSpec: AlertSpec? = null,
    val reportIncident: ReportIncident? = null,
)
