/*
 * Three shift ratings, each bound to its JSON name and to the string resource used for its form
 * title.
 */
package com.instacart.shopper.shift_feedback

import com.instacart.shopper.shift.feedback.impl.R
import com.squareup.moshi.Json

enum class ISShiftRating(val titleResId: Int) {
  @Json(name = "great") GREAT(R.string.is_shiftFeedback_formTitle_great),
  @Json(name = "ok") OK(R.string.is_shiftFeedback_formTitle_ok),
  @Json(name = "bad") BAD(R.string.is_shiftFeedback_formTitle_bad)
}
