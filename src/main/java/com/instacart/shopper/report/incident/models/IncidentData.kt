/*
 * Carries an incident report's categories, description, order delivery id, locations and question
 * answers, with each property mapped to a snake_case JSON key for Moshi.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidentData(
    @Json(name = "category_ids")
    val categoryIds: List<Long>,

    @Json(name = "description")
    val description: String,

    @Json(name = "order_delivery_id")
    val orderDeliveryId: Long,

    @Json(name = "location_ids")
    val locationIds: List<Long>,

    @Json(name = "questions")
    val questions: Map<String, Boolean>,
)
