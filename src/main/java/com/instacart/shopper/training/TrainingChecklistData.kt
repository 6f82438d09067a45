/*
 * Moshi-mapped checklist payload with title, description and item list, each empty when absent.
 */
package com.instacart.shopper.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingChecklistData(
  @Json(name = "title") val title: String = "",
  @Json(name = "description") val description: String = "",
  @Json(name = "checklist") val checklist: List<ChecklistItem> = emptyList()
)
