/*
 * Chooses between the summary and form screens from the incident state, then draws an alert over
 * either one when the state carries it.
 */
package com.instacart.shopper.report.incident.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.models.ReportIncidentState

@Composable
fun ReportIncidentScreen(
    state: ReportIncidentState,
    events: (ReportIncidentEvent) -> Unit
) {
    val reportIncident = state.reportIncident
    // The summary needs both a submittable form and summary data. If either is missing, or the
    // incident itself is null, the form screen is shown with a form that may be null.
    if (reportIncident?.submittableForm != null && reportIncident.summaryScreen != null) {
        SummaryScreen(
            summaryScreen = reportIncident.summaryScreen,
            submittableForm = reportIncident.submittableForm,
            events = events
        )
    } else {
        FormScreen(
            form = reportIncident?.form,
            events = events
        )
    }

    ShopperTheme {
        state.alertSpec?.let { alertSpec ->
            Alert(
                spec = alertSpec,
            )
        }
    }
}
