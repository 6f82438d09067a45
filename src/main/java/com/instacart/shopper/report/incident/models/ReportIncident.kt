/*
 * Bundles a form screen with an optional summary screen and submittable form.
 */
package com.instacart.shopper.report.incident.models

data class ReportIncident(
    val form: FormScreen,
    val summaryScreen: SummaryScreen? = null,
    val submittableForm: SubmittableForm? = null
)
