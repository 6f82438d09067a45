/*
 * Declares the three section shapes an alert can hold, each a Moshi codegen data class whose JSON
 * keys equal its property names.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface SafetyAlertSection {
  @JsonClass(generateAdapter = true)
  data class AlertInfo(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "action") val action: Action?
  ) : SafetyAlertSection

  @JsonClass(generateAdapter = true)
  data class Content(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "action") val action: Action?
  ) : SafetyAlertSection

  /**
   * Swaps the description for a string list; as in the other two, every field is nullable, so an
   * absent key stays null.
   */
  @JsonClass(generateAdapter = true)
  data class ListedItems(
    @Json(name = "title") val title: String?,
    @Json(name = "items") val items: List<String>?,
    @Json(name = "action") val action: Action?
  ) : SafetyAlertSection
}
