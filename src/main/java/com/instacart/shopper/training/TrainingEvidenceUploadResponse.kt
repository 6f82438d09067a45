/*
 * Evidence upload reply whose id is null when missing or null.
 */
package com.instacart.shopper.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingEvidenceUploadResponse(
    @Json(name = "id") val id: Int?
)
