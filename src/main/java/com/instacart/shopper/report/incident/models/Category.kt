package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an incident category
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "prompt") val prompt: String,
    @Json(name = "options") val options: List<CategoryOption>,
)
