/*
 * Moshi model for one evidence type, read from the JSON strings "id" and "title".
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvidenceType(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String
)
