/*
 * One report question with a slug, prompt text and answer options, read from JSON keys of the same
 * names.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "slug") val slug: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "options") val options: List<AnswerOption>
)
