/*
 * One day of reliability incidents; date is required, while an absent incidents key yields an
 * empty list.
 */
package com.instacart.shopper.performance.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISIncidentDay(
    @Json(name = "date") val date: String,
    @Json(name = "reliability_incidents") val incidents: List<ISIncident> = emptyList()
)
