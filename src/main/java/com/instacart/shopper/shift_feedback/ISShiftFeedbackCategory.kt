/*
 * One feedback category: its shown text, its identifier, and the rating and shift types it applies
 * to; the two lists default to empty rather than null.
 */
package com.instacart.shopper.shift_feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISShiftFeedbackCategory(
  @Json(name = "details") val detailsDescription: String? = null,
  @Json(name = "identifier") val identifier: String? = null,
  @Json(name = "rating_types") val ratingTypesAllowed: List<String> = emptyList(),
  @Json(name = "shift_types") val shiftTypes: List<String> = emptyList()
) : Serializable
