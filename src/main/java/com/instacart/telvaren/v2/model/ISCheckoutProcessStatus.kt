/*
 * Lists the checkout process states, each read from and written to JSON as the lowercase string in
 * its @Json annotation.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json

enum class ISCheckoutProcessStatus {
  @Json(name = "in_progress") IN_PROGRESS,
  @Json(name = "approved") APPROVED,
  @Json(name = "rejected") REJECTED,
  @Json(name = "action_required") ACTION_REQUIRED,
  @Json(name = "auditing_in_progress") AUDITING_IN_PROGRESS,
  @Json(name = "canceled") CANCELED
}
