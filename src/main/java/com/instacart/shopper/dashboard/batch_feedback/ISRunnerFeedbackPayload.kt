/*
 * Moshi-generated JSON model; subject and rows are non-null, so responses missing either fail to
 * parse.
 */
package com.instacart.shopper.dashboard.batch_feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISRunnerFeedbackPayload(
  @Json(name = "subject") val subject: ISBatchFeedbackSubject,
  @Json(name = "rows") val rows: List<ISBatchFeedbackRow>
)
