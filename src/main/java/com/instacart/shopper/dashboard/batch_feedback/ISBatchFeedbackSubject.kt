/*
 * Moshi JSON model for a feedback subject; wait_time may be absent or null.
 */
package com.instacart.shopper.dashboard.batch_feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISBatchFeedbackSubject(
    @Json(name = "text") val text: String,
    @Json(name = "wait_time") val waitTime: String?
)
