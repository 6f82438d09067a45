/*
 * Holds optional display text for a batch, parsed from snake_case JSON keys, with every field
 * defaulting to null when its key is absent.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key trailing_description fills the Kotlin property trailingOverview, which is an
 * OverviewItem rather than a string.
 */
@JsonClass(generateAdapter = true)
data class BatchDescription(
    @Json(name = "full_description") val fullDescription: String? = null,
    @Json(name = "batch_description") val batchDescription: String? = null,
    @Json(name = "batch_description_color") val batchDescriptionColor: String? = null,
    @Json(name = "unit_count") val unitCount: String? = null,
    @Json(name = "work_and_count_description") val workAndCountDescription: List<CompositeTextPart>? = null,
    @Json(name = "trailing_description") val trailingOverview: OverviewItem? = null,
)
