/*
 * Holds the report form and its summary, read from JSON keys report_form and report_summary.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportIncidentFormResponse(
    @Json(name = "report_form") val reportForm: ReportForm,
    @Json(name = "report_summary") val reportSummary: Summary,
)
