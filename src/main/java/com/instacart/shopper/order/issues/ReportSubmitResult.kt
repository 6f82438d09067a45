/*
 * Holds the required message string parsed from the JSON key "message".
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportSubmitResult (
  @Json(name = "message") val message: String
)
