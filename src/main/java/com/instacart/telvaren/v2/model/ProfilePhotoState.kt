/*
 * Maps lowercase JSON strings pending, rejected and approved to review states.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json

enum class ProfilePhotoState {
  @Json(name = "pending") PENDING,
  @Json(name = "rejected") REJECTED,
  @Json(name = "approved") APPROVED,
}
