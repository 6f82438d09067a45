/*
 * Moshi JSON model for one feedback row, pairing a label text with its value.
 */
package com.instacart.shopper.dashboard.batch_feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISBatchFeedbackRow(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: String
)
