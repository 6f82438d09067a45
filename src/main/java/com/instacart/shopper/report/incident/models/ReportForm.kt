/*
 * An incident report form with title, subtitle, an optional category, description, order,
 * location, questions and submit title, each bound to a JSON key.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportForm(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "category") val category: Category?,
    @Json(name = "description") val description: Description,
    @Json(name = "order_delivery") val order: Order,
    @Json(name = "location") val location: Location,
    @Json(name = "questions") val questions: List<Question>,
    @Json(name = "submit_title") val submitTitle: String
)
