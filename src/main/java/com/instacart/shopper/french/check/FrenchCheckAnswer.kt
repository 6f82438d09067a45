/*
 * Request body for the confirm call: one boolean, serialized under the key confirmed.
 */
package com.instacart.shopper.french.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrenchCheckAnswer(
  @Json(name = "confirmed") val confirmed: Boolean
)
