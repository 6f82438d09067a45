/*
 * Moshi-mapped, serializable holder for the category list under the JSON key "categories"; the
 * list stays null when the key is absent.
 */
package com.instacart.shopper.shift_feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ISShiftFeedbackCategoriesWrapper : Serializable {
  @Json(name = "categories")
  var categories: List<ISShiftFeedbackCategory>? = null
}
