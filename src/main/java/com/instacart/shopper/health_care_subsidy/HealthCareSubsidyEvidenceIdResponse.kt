/*
 * Moshi model for a response holding one evidence id, read from JSON "evidence_id".
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCareSubsidyEvidenceIdResponse(
    @Json(name = "evidence_id") val evidenceId: String,
)
