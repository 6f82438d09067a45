package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an answer option in an incident report
 */
@JsonClass(generateAdapter = true)
data class AnswerOption(
    @Json(name = "prompt_text") val promptText: String,
    @Json(name = "summary_text") val summaryText: String,
    @Json(name = "value") val value: Boolean,
)
