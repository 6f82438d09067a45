/*
 * Pairs a required starts_at and ends_at string, and can be Java-serialized.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class BlockWrapper(
  @Json(name = "starts_at") val startsAt: String,
  @Json(name = "ends_at") val endsAt: String
) : Serializable
