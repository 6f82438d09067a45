/*
 * Body of the visit response, with the JSON field visit_id mapped to visitId, which is null when
 * absent.
 */
package com.instacart.telvaren.v2.ahoy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateVisitResponse(
    @Json(name = "visit_id")
    val visitId: String? = null,
)
