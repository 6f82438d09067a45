/*
 * Holds optional text, a link and an image URL for an education screen; every property defaults to
 * null, so any missing JSON key is accepted.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Education screen shown for a Picking or Staging batch.
 */
@JsonClass(generateAdapter = true)
data class ISEducationScreen(
  @Json(name = "title") val title: String? = null,
  @Json(name = "notice") val notice: String? = null,
  @Json(name = "message") val message: String? = null,
  @Json(name = "link") val link: String? = null,
  @Json(name = "image_url") val image: String? = null,
) : Serializable {

  /**
   * rawKey holds the string form of each batch kind.
   */
  enum class Key(val rawKey: String) {
    PICKING("picking"),
    PICKING_DRIVE_AND_PICK("drive_and_pick_shopping"),
    STAGING_DRIVE_AND_PICK("drive_and_pick_staging"),
    STAGING("staging"),
  }
}
