package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a sub category for an incident category
 */
@JsonClass(generateAdapter = true)
data class CategoryOption(
    @Json(name = "category_id") val categoryID: Long,
    @Json(name = "name") val name: String,
)
